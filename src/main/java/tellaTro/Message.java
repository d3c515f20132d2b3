package tellaTro;

public class Message {
    public String type;
    public String value;
}
