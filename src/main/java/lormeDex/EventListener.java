package lormeDex;

public interface EventListener {

    void onEvent(RenvaVex_2 event, Object param);
}
