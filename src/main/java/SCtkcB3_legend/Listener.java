package SCtkcB3_legend;

/** The listener that PriviVo.ListenerSetter takes; no caller uses a member. */
public interface Listener {
}
