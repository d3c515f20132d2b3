/*
 * Single-method interface for anything that accepts a SCtkcB3_legend.Listener.
 */
package PriviVo;

public interface ListenerSetter {
    void setListener(SCtkcB3_legend.Listener listener);
}
