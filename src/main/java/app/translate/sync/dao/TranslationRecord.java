/*
 * Holds one translation row and carries it between Android components as a Parcelable. The DAO
 * fills every field from the cursor and binds every field on insert. The parcel carries every
 * field except isChecked.
 */
package app.translate.sync.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class TranslationRecord implements Parcelable {

    /**
     * Rebuilds records through the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<TranslationRecord> CREATOR = new Creator<TranslationRecord>() {
        @Override
        public TranslationRecord createFromParcel(Parcel in) {
            return new TranslationRecord(in);
        }

        @Override
        public TranslationRecord[] newArray(int size) {
            return new TranslationRecord[size];
        }
    };
    /**
     * Stays 0 unless set, and an id of 0 makes the insert assign a fresh id.
     */
    public int id;
    public String inputLanguage;
    public String outputLanguage;
    public String inputStr;
    public String outputStr;

    public boolean isFavorite;

    public String sourceLanCode;
    public String destLanCode;

    // Stored in the "isChek" column; not written to the parcel
    public boolean isChecked;

    public TranslationRecord() {

    }

    /**
     * Both text constructors leave id at 0 and both flags false, so inserting the result adds a
     * new row.
     */
    public TranslationRecord(String inputLanguage, String outputLanguage, String inputStr, String outputStr) {
        this.inputLanguage = inputLanguage;
        this.outputLanguage = outputLanguage;
        this.inputStr = inputStr;
        this.outputStr = outputStr;
    }

    public TranslationRecord(String inputLanguage, String outputLanguage, String inputStr, String outputStr, String sourceLanCode, String destLanCode) {
        this.inputLanguage = inputLanguage;
        this.outputLanguage = outputLanguage;
        this.inputStr = inputStr;
        this.outputStr = outputStr;
        this.sourceLanCode = sourceLanCode;
        this.destLanCode = destLanCode;
    }

    /**
     * Reads id, then the six strings, then the favorite byte. Any change to the order in
     * writeToParcel must be repeated here, or fields get swapped or misread.
     */
    public TranslationRecord(Parcel in) {
        id = in.readInt();
        inputLanguage = in.readString();
        outputLanguage = in.readString();
        inputStr = in.readString();
        outputStr = in.readString();
        sourceLanCode = in.readString();
        destLanCode = in.readString();
        isFavorite = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(inputLanguage);
        dest.writeString(outputLanguage);
        dest.writeString(inputStr);
        dest.writeString(outputStr);
        dest.writeString(sourceLanCode);
        dest.writeString(destLanCode);
        // isChecked is never written, so a record read back from a parcel has it false.
        dest.writeByte((byte) (isFavorite ? 1 : 0));
    }
}
