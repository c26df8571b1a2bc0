package app.translate.sync.dao;

/**
 * Row of FavoriteTable, read and written by FavoriteDaoImpl. Fields map to the columns of the same
 * name. isChek is the row's selection flag: the favourites list reads it as isChecked, the
 * favourites screen as isSelected.
 */
public class FavoriteEntity {
    public int id;
    public String inputLanguage;
    public String outputLanguage;
    public String inputStr;
    public String outputStr;
    public boolean isfav;
    public String sourceLanCode;
    public String destLanCode;
    public boolean isChek;

    public boolean isChecked() {
        return isChek;
    }

    public void setChecked(boolean checked) {
        isChek = checked;
    }

    public boolean isSelected() {
        return isChek;
    }

    public void setSelected(boolean selected) {
        isChek = selected;
    }
}
