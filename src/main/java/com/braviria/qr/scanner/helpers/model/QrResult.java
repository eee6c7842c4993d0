/*
 * Carries one code result as an immutable value that can travel between screens in Intent extras.
 * The shorter constructors fill in defaults: first an empty image path, then the current time.
 * writeToParcel and CREATOR must keep the same field order (content, type, path, time), or a
 * result read back gets its fields shifted.
 */
package com.braviria.qr.scanner.helpers.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scanned or generated code: its content, its type (an index into R.array.code_types), the path
 * of its picture ("" when there is none) and when it was created, in milliseconds.
 */
public class QrResult implements Parcelable {
    private final String content;
    private final int codeType;
    private final String imagePath;
    private final long createdTime;

    public QrResult(String content, int codeType, String imagePath, long createdTime) {
        this.content = content;
        this.codeType = codeType;
        this.imagePath = imagePath;
        this.createdTime = createdTime;
    }

    public QrResult(String content, int codeType, long createdTime) {
        this(content, codeType, "", createdTime);
    }

    /**
     * Stamps the current time. HistoryRepository.delete finds rows by content and this time, so a
     * result must keep its stamp to be deleted.
     */
    public QrResult(String content, int codeType) {
        this(content, codeType, System.currentTimeMillis());
    }

    public String getContent() {
        return content;
    }

    public int getCodeType() {
        return codeType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(codeType);
        dest.writeString(imagePath);
        dest.writeLong(createdTime);
    }

    public static final Creator<QrResult> CREATOR = new Creator<QrResult>() {
        @Override
        public QrResult createFromParcel(Parcel in) {
            // Reads in writeToParcel's order through the four-argument constructor, so a null
            // image path comes back null rather than empty.
            return new QrResult(in.readString(), in.readInt(), in.readString(), in.readLong());
        }

        @Override
        public QrResult[] newArray(int size) {
            return new QrResult[size];
        }
    };
}
