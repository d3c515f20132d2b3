package ixriZo;

import Qhykmya_legend.tellaTro_2;

import WU9mdzA_legend.TalnoVo_2;

import android.util.Log;

import com.appsflyer.SdkStarter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ElneFen_2 implements BelreRix.calbeRia_2 {

    private final String TAG = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");

    private static ElneFen_2 INSTANCE;
    public static ElneFen_2 cdLCfH9_legend(){
        if(INSTANCE==null){
            INSTANCE = new ElneFen_2();
        }
        return INSTANCE;
    }
    private ElneFen_2(){}

    public void init(){
        BelreRix.NjVGPhg_legend_2.qdCt9Gj_legend().NjVGPhg_legend(this,BelreRix.RenvaVex_2.t78FQ7U_legend);
    }

    @Override
    public void RenvaVex(BelreRix.RenvaVex_2 eventname, Object obj) {
        try {
            switch (eventname) {
                case t78FQ7U_legend:
                    dispatch((tellaTro.calbeRia_2) obj);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatch(tellaTro.calbeRia_2 et) {
        String type = et.type;
        if (type.equals(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
            handleItemList(et);
        } else if (type.equals(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
            handleSimpleData(et);
        } else if (type.equals(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
            handleListAndStore(et);
        } else if (type.equals(NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, ""))) {
            handleObjectData(et);
        }
    }

    private void ignoreEvent(tellaTro.calbeRia_2 et) {
    }

    /**
     * 按 id 用本地配置补全列表项的 ATIfc4B_legend 后转交
     * @param et
     */
    private void handleItemList(tellaTro.calbeRia_2 et){
        WU9mdzA_legend.XV8Pd8h_legend_2 response = SdkStarter.getGson().fromJson(et.c6qQeUk_legend, WU9mdzA_legend.XV8Pd8h_legend_2.class);
        if (response.NDMsx00_legend != null) {
            Log.e(TAG, response.NDMsx00_legend);
            return;
        }
        if (response.data != null
                && ((WU9mdzA_legend.XV8Pd8h_legend_2.calbeRia_2)response.data).I1nWPsT_legend != null
                && ((WU9mdzA_legend.XV8Pd8h_legend_2.calbeRia_2)response.data).I1nWPsT_legend.size()>0){
            List<WU9mdzA_legend.XV8Pd8h_legend_2.NjVGPhg_legend_2> list = new ArrayList<>();
            WU9mdzA_legend.NjVGPhg_legend_2.TalnoVo_2 gameSettings = TalnoRia.ConfigManager.getInstance().getSettings();
            for (int i = 0; i < ((WU9mdzA_legend.XV8Pd8h_legend_2.calbeRia_2)response.data).I1nWPsT_legend.size(); i++) {
                WU9mdzA_legend.XV8Pd8h_legend_2.NjVGPhg_legend_2 nsnv = ((WU9mdzA_legend.XV8Pd8h_legend_2.calbeRia_2)response.data).I1nWPsT_legend.get(i);
                if(gameSettings!=null
                        && gameSettings.MpDzp7O_legend !=null
                        && gameSettings.MpDzp7O_legend.QFEXjfC_legend!=null
                        && gameSettings.MpDzp7O_legend.QFEXjfC_legend.get(""+nsnv.id)!=null){
                    nsnv.ATIfc4B_legend = gameSettings.MpDzp7O_legend.QFEXjfC_legend.get(""+nsnv.id);
                }
                list.add(nsnv);
            }
            velleTix.EngineDispatcher.getInstance().onPMaxConfig(SdkStarter.getGson().toJson(list));
        }
    }

    private void handleSimpleData(tellaTro.calbeRia_2 et){
        WU9mdzA_legend.RenvaVex_2 response = SdkStarter.getGson().fromJson(et.c6qQeUk_legend, WU9mdzA_legend.RenvaVex_2.class);
        if (response.NDMsx00_legend != null) {
            Log.e(TAG, response.NDMsx00_legend);
            return;
        }
        if (response.data != null) {
            velleTix.EngineDispatcher.getInstance().onOrderCreated(SdkStarter.getGson().toJson(response.data));
        }
    }

    // 最近一次收到的列表
    private List<WU9mdzA_legend.ElneFen_2.NjVGPhg_legend_2> cachedItems;
    private void handleListAndStore(tellaTro.calbeRia_2 et){
        WU9mdzA_legend.ElneFen_2 response = SdkStarter.getGson().fromJson(et.c6qQeUk_legend, WU9mdzA_legend.ElneFen_2.class);
        if (response.NDMsx00_legend != null) {
            Log.e(TAG, response.NDMsx00_legend);
            return;
        }
        if (response.data != null
                && ((WU9mdzA_legend.ElneFen_2.RenvaVex_2)response.data).htyo3G6_legend != null
                && ((WU9mdzA_legend.ElneFen_2.RenvaVex_2)response.data).htyo3G6_legend.size() > 0) {
            velleTix.EngineDispatcher.getInstance().onOrderList(SdkStarter.getGson().toJson(((WU9mdzA_legend.ElneFen_2.RenvaVex_2) response.data).htyo3G6_legend));
            cachedItems = ((WU9mdzA_legend.ElneFen_2.RenvaVex_2) response.data).htyo3G6_legend;
        }
    }

    /**
     * 如果操作返回结果直接是对象的，会走这里
     * @param et
     */
    private void handleObjectData(tellaTro.calbeRia_2 et){
        TalnoVo_2 response = SdkStarter.getGson().fromJson(et.c6qQeUk_legend, TalnoVo_2.class);
        if(response.NDMsx00_legend!=null){
            Log.e(TAG, response.NDMsx00_legend);
            return;
        }
        if (response.data != null) {
            velleTix.EngineDispatcher.getInstance().onOrderStateUpdated(SdkStarter.getGson().toJson(response.data));
        }
    }

    public List<WU9mdzA_legend.ElneFen_2.NjVGPhg_legend_2> eD2rbVj_legend(){
        return cachedItems;
    }

    public void NjVGPhg_legend(List<Integer> ids){
        if (ids != null && ids.size() > 0) {
            Qhykmya_legend.XV8Pd8h_legend_2 req = new Qhykmya_legend.XV8Pd8h_legend_2();
            Qhykmya_legend.XV8Pd8h_legend_2.NjVGPhg_legend_2 jsonData = (Qhykmya_legend.XV8Pd8h_legend_2.NjVGPhg_legend_2) req.data;
            jsonData.HfdZDJO_legend = ids;
            ws.WsClient.getInstance().sendMessage(req);
        }
    }

    public void NjVGPhg_legend(int eventId, Map<String,String> params){
        Log.v(TAG, NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "") + eventId);
        Qhykmya_legend.RenvaVex_2 req = new Qhykmya_legend.RenvaVex_2();
        Qhykmya_legend.RenvaVex_2.NjVGPhg_legend_2 jsonData = (Qhykmya_legend.RenvaVex_2.NjVGPhg_legend_2) req.data;
        jsonData.email = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
        jsonData.type = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
        jsonData.a9KmSov_legend = eventId;
        jsonData.mYg6yzV_legend = params;
        jsonData.gOnrC14_legend = 0;
        jsonData.jfoQqLV_legend = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
        ws.WsClient.getInstance().sendMessage(req);
    }

    public void NjVGPhg_legend(int eventId,String email){
        Qhykmya_legend.RenvaVex_2 req = new Qhykmya_legend.RenvaVex_2();
        Qhykmya_legend.RenvaVex_2.NjVGPhg_legend_2 jsonData = (Qhykmya_legend.RenvaVex_2.NjVGPhg_legend_2) req.data;
        jsonData.email = email;
        jsonData.type = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
        jsonData.a9KmSov_legend = eventId;
        jsonData.gOnrC14_legend = 0;
        jsonData.jfoQqLV_legend = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[]{}, "");
        ws.WsClient.getInstance().sendMessage(req);
    }

    public void lbvR56a_legend(String json) {
        try {
            Type type = new com.google.gson.reflect.TypeToken<ArrayList<tellaTro_2.RenvaVex_2>>() {
            }.getType();
            ArrayList<tellaTro_2.RenvaVex_2> items = SdkStarter.getGson().fromJson(json, type);
            if (items == null || items.size() <= 0) {
                return;
            }
            //发消息
            RenvaVex(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void RenvaVex( List<tellaTro_2.RenvaVex_2> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        tellaTro_2 req = new tellaTro_2();
        tellaTro_2.NjVGPhg_legend_2 jsonData = (tellaTro_2.NjVGPhg_legend_2) req.data;
        jsonData.ZqICgAn_legend = items;
        ws.WsClient.getInstance().sendMessage(req);
    }

    public void jxfWXt5_legend(){
        Qhykmya_legend.ElneFen_2 req = new Qhykmya_legend.ElneFen_2();
        Qhykmya_legend.ElneFen_2.NjVGPhg_legend_2 jsonData = (Qhykmya_legend.ElneFen_2.NjVGPhg_legend_2) req.data;
        jsonData.all = 1;
        ws.WsClient.getInstance().sendMessage(req);
    }

    public void lormeDex(String json) {
        try {
            Qhykmya_legend.ElneFen_2.NjVGPhg_legend_2 data = SdkStarter.getGson().fromJson(json, Qhykmya_legend.ElneFen_2.NjVGPhg_legend_2.class);
            if (data == null) {
                return;
            }

            Qhykmya_legend.ElneFen_2 req = new Qhykmya_legend.ElneFen_2();
            req.data = data;
            ws.WsClient.getInstance().sendMessage(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
