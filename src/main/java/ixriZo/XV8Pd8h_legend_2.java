package ixriZo;

import android.text.TextUtils;

import org.json.JSONObject;

public class XV8Pd8h_legend_2 implements BelreRix.EventListener {


    private static XV8Pd8h_legend_2 INSTANCE;

    private XV8Pd8h_legend_2() {
    }

    public static XV8Pd8h_legend_2 getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new XV8Pd8h_legend_2();
        }
        return INSTANCE;
    }

    public void init() {
    }

    @Override
    public void onEvent(BelreRix.EventType eventname, Object obj) {
    }


    private void dispatch(tellaTro.IncomingMessage et) {
        String type = et.type;
        if (type.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            handleJson(et.raw);
        } else if (type.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            handleOther(et.raw);
        }
    }

    private void handleJson(String json) {
        try{
            JSONObject data = new JSONObject(json);
            if(data.has(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))){
                return;
            }
            JSONObject info = data.getJSONObject(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            JSONObject user = info.getJSONObject(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            String token = info.getString(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(user == null || TextUtils.isEmpty(token)){
                return;
            }
            JSONObject jo = new JSONObject();
            jo.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),user);
            jo.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),token);
            String str = jo.toString();
            TextUtils.isEmpty(str);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleOther(String json) {
    }
}
