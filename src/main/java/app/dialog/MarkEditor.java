/*
 * One callback that an edit dialog calls to delete its selected mark.
 */
package app.dialog;

/**
 * The mark an edit dialog works on: its delete icon removes that mark (DragMarkView).
 */
public interface MarkEditor {
    void deleteSelectedMark();
}
