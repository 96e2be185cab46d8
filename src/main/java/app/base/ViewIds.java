/*
 * Gathers the layout view ids into one class of int constants under the same names as in R.id, so
 * code can look views up and set listeners without reading R directly. Each field holds the
 * matching generated id and nothing more. Nothing here checks that a given layout contains the
 * view, and findViewById returns null for an id that is absent from the layout it searches.
 */
package app.base;

import com.bralatro.HMAI.R;

/** The view ids the code looks views up and sets listeners by; each is the R.id of the same name. */
public final class ViewIds {
    /**
     * Same int as the generated R.id field. Treat it only as an opaque key for findViewById or for
     * comparing with View.getId, because the build tool picks the numbers.
     */
    public static final int angleTv = R.id.angleTv;
    public static final int arrowIv = R.id.arrowIv;
    public static final int attentionTv = R.id.attentionTv;
    public static final int backIv = R.id.backIv;
    public static final int backTv = R.id.backTv;
    public static final int bleMapFrame = R.id.bleMapFrame;
    public static final int bluetoothIv = R.id.bluetoothIv;
    public static final int bottomBar = R.id.bottomBar;
    public static final int bottomEdt = R.id.bottomEdt;
    public static final int bottomPanel = R.id.bottomPanel;
    public static final int cameraIv = R.id.cameraIv;
    public static final int checkIv = R.id.checkIv;
    public static final int colorBar = R.id.colorBar;
    public static final int colorView = R.id.colorView;
    public static final int confirmIv = R.id.confirmIv;
    public static final int confirmTv = R.id.confirmTv;
    public static final int contentTv = R.id.contentTv;
    public static final int contentView = R.id.contentView;
    public static final int crossIv = R.id.crossIv;
    public static final int deleteIv = R.id.deleteIv;
    public static final int dragLayout = R.id.dragLayout;
    public static final int editText = R.id.editText;
    /**
     * editText, editText2, editText3 and editText4 are separate ids. The digit is part of the
     * name, and nothing makes their values consecutive, so never derive one id from another by
     * arithmetic.
     */
    public static final int editText2 = R.id.editText2;
    public static final int editText3 = R.id.editText3;
    public static final int editText4 = R.id.editText4;
    public static final int edt = R.id.edt;
    public static final int englishTv = R.id.englishTv;
    public static final int followSystemTv = R.id.followSystemTv;
    public static final int gpsIv = R.id.gpsIv;
    public static final int guide1Panel = R.id.guide1Panel;
    public static final int guideIv1 = R.id.guideIv1;
    public static final int guideIv2 = R.id.guideIv2;
    public static final int guideTv = R.id.guideTv;
    public static final int imageIv = R.id.imageIv;
    public static final int imageView = R.id.imageView;
    public static final int iv = R.id.iv;
    public static final int languageTv = R.id.languageTv;
    public static final int leftIv = R.id.leftIv;
    public static final int lineIv = R.id.lineIv;
    public static final int marketLayout = R.id.marketLayout;
    public static final int modeIv = R.id.modeIv;
    /**
     * modeIv is the first of this run of seven and there is no modeIv1. As with the other numbered
     * ids, pick each one by name rather than by offset.
     */
    public static final int modeIv2 = R.id.modeIv2;
    public static final int modeIv3 = R.id.modeIv3;
    public static final int modeIv4 = R.id.modeIv4;
    public static final int modeIv5 = R.id.modeIv5;
    public static final int modeIv6 = R.id.modeIv6;
    public static final int modeIv7 = R.id.modeIv7;
    public static final int noteIv = R.id.noteIv;
    public static final int okBtn = R.id.okBtn;
    public static final int pf5Iv = R.id.pf5Iv;
    public static final int photoView = R.id.photoView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int renameTv = R.id.renameTv;
    public static final int rightIv = R.id.rightIv;
    public static final int rightIv2 = R.id.rightIv2;
    public static final int rightIv3 = R.id.rightIv3;
    public static final int saveTv = R.id.saveTv;
    public static final int settingIv = R.id.settingIv;
    public static final int shareTv = R.id.shareTv;
    public static final int simplifiedChineseTv = R.id.simplifiedChineseTv;
    public static final int switchBtn = R.id.switchBtn;
    public static final int textIv = R.id.textIv;
    /**
     * textView, textView2 and textView3 follow the same rule: they are three unrelated ids with no
     * order between their values.
     */
    public static final int textView = R.id.textView;
    public static final int textView2 = R.id.textView2;
    public static final int textView3 = R.id.textView3;
    public static final int timeTv = R.id.timeTv;
    public static final int titleTv = R.id.titleTv;
    public static final int topEdt = R.id.topEdt;
    public static final int traceRecordMapFrame = R.id.traceRecordMapFrame;
    public static final int trackIv = R.id.trackIv;
    public static final int tv = R.id.tv;
    public static final int undoIv = R.id.undoIv;
    public static final int websiteTv = R.id.websiteTv;

    /**
     * Private and empty, so no instance can be made; only the static fields are meant to be read.
     */
    private ViewIds() {
    }
}
