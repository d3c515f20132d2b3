package tellaTro;

public class calbeRia_2 {
    public String type;
    public String c6qQeUk_legend;
}
