/*
 * Reads and writes fields in an Android Parcel as size-prefixed blocks, each being an int size, an
 * int field id, then the field's data. Writers call startField for each field and finishWriteBlock
 * after the last one. Readers call seekToField, which scans blocks forward from nextBlockPos
 * within startOffset and endOffset.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

public class ParcelImpl extends VersionedParcel {

    // Position of the size word written for each field id
    public final SparseIntArray fieldPositions;
    /**
     * Field id of the block being written, or -1 before any startField call.
     */
    public int currentField;
    public final int endOffset;
    public final Parcel parcel;
    /**
     * Start of the next block to examine during reads. It only ever moves forward.
     */
    public int nextBlockPos = 0;
    public final int startOffset;
    public final String prefix;

    public ParcelImpl(Parcel parcel, int startOffset, int endOffset, String prefix) {
        this.fieldPositions = new SparseIntArray();
        this.currentField = -1;
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.nextBlockPos = startOffset;
        this.endOffset = endOffset;
        this.prefix = prefix;
    }

    @Override // app.parcel.VersionedParcel
    public void finishWriteBlock() {
        // Back-patches the size word of the current block. For example, a field started at 100
        // with one int of data ends at 112, so 12 is written at 100. The size counts the size and
        // id words too.
        int field = this.currentField;
        if (field >= 0) {
            int fieldStart = this.fieldPositions.get(field);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override // app.parcel.VersionedParcel
    public boolean seekToField(int fieldId) {
        int fieldPosition;
        while (true) {
            // Ids are matched only from this point onward, so fields must be read in the order
            // they were written, and an earlier id is not found again. The cursor advances by each
            // block's stored size, so every size must already have been patched.
            int blockStart = this.nextBlockPos;
            if (blockStart >= this.endOffset) {
                fieldPosition = -1;
                break;
            }
            this.parcel.setDataPosition(blockStart);
            int blockSize = this.parcel.readInt();
            int blockFieldId = this.parcel.readInt();
            this.nextBlockPos += blockSize;
            if (blockFieldId == fieldId) {
                // This is the position just after the id word, which is where the field's data
                // starts.
                fieldPosition = this.parcel.dataPosition();
                break;
            }
        }
        // On a miss, nextBlockPos is at or past endOffset, so later seeks on this instance fail
        // too.
        if (fieldPosition == -1) {
            return false;
        }
        this.parcel.setDataPosition(fieldPosition);
        return true;
    }

    @Override // app.parcel.VersionedParcel
    public VersionedParcel createSubset() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.nextBlockPos;
        // Before any seek, the subset runs to this parcel's end. After a seek, it stops at the end
        // of the block just found.
        if (end == this.startOffset) {
            end = this.endOffset;
        }
        // The prefix grows by two spaces for each nesting level.
        return new ParcelImpl(parcel, dataPosition, end, this.prefix + "  ");
    }

    @Override // app.parcel.VersionedParcel
    public void startField(int fieldId) {
        finishWriteBlock();
        this.currentField = fieldId;
        this.fieldPositions.put(fieldId, this.parcel.dataPosition());
        // The placeholder size 0 is overwritten by finishWriteBlock once the field's data has been
        // written.
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    @Override // app.parcel.VersionedParcel
    public String readString() {
        return this.parcel.readString();
    }
}
