package tellaTro;

public class Envelope<T> {
    @lzyU8a5_legend.calbeRia_2("")
    public String type;
    @lzyU8a5_legend.calbeRia_2("")
    public String id;
    @lzyU8a5_legend.calbeRia_2("")
    public T data;
}
