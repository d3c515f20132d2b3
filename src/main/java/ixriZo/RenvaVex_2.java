package ixriZo;

import java.util.ArrayList;
import java.util.List;

public class RenvaVex_2 {
    private static final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    private static final List<String> KEYWORDS = new ArrayList<>();
    private static final RenvaVex_2 INSTANCE;
    public static RenvaVex_2 getInstance() { return INSTANCE; }
    private RenvaVex_2() {}
    static { KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); KEYWORDS.add(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")); INSTANCE = new RenvaVex_2(); }
    private boolean matchesKeyword() { for (String kw : KEYWORDS) { if (NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "").contains(kw)) { return true; } } return false; }
    public boolean eCRsL2n_legend() { return true; }
    public boolean jXyiGU0_legend() { return true; }
    public boolean ixraRen() { return false; }
    public boolean v3Xmgy6_legend() { return true; }
}
