package app.model;

/**
 * A row of a list adapter, as HistoryActivity names it: every app.chat.ui.ItemBinder is one.
 */
public interface ListItem {
}
