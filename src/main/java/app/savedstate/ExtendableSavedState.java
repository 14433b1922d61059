/*
 * Parcels a view's saved state together with a map of named Bundles. writeToParcel writes the
 * superstate, then the count, then keys and bundles as parallel arrays in the map's index order;
 * the parcel constructor reads them back in that order and rebuilds the map. Both CREATOR variants
 * use that constructor, one with a null class loader. The two sides must stay in step, because
 * each read depends on the order and count written.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/**
 * An extendable {@link androidx.customview.view.AbsSavedState} implementation which stores more than one saved state, keyed by
 * name.
 */
public final class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
    /**
     * One Bundle per name; in this class it is filled by the parcel constructor.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState() {
        super(EMPTY_STATE);
        throw null;
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // The count is read first so both arrays can be sized; Parcel's readStringArray and
        // readTypedArray require the destination length to equal the written length.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        source.readTypedArray(bundles, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], bundles[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superstate goes first because AbsSavedState's parcel constructor reads it before
        // this class's fields.
        dest.writeParcelable(getSuperState(), flags);
        int size = states.size();
        dest.writeInt(size);
        // Keys and bundles are copied by index so key i pairs with bundle i when read. Example: a
        // map {"a" to B1, "b" to B2} writes 2, then ["a","b"], then [B1,B2].
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            bundles[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(bundles, 0 /* parcelableFlags */);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
            // Without a class loader the superstate is read using the null loader passed here.
            return new ExtendableSavedState(source, null /* loader */);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
