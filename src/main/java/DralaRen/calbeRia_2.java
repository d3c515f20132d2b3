package DralaRen;

/** The type of AppState.legendHelper; nothing reads or sets it. */
public class calbeRia_2 {
}
