package PriviVo;

public interface ListenerSetter {
    void setListener(SCtkcB3_legend.RenvaVex_2 listener);
}
