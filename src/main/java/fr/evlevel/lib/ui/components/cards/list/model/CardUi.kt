/*
 * Describes a set of card pages plus the index of the page to show, and converts it to and from a
 * Parcel. A CardUi writes its page count, then each Page in order, then the current index. Each
 * Page writes its own fields, then its Button's two resource ids, then a marker int. Reading must
 * follow exactly the same sequence, or later fields will be read from the wrong place.
 */
package fr.evlevel.lib.ui.components.cards.list.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

data class CardUi(
    val pages: ArrayList<Page>,
    val currentIndex: Int
) : Parcelable {

    /**
     * One card page, which also serves as a list item that is identified for diffing by its id
     * alone.
     */
    data class Page(
        val id: Int,
        val label: CharSequence,
        val message: CharSequence,
        val image: Int,
        val button: Button,
        override val viewType: Unit = Unit
    ) : ItemListAdapter.Item, Parcelable {

        /**
         * Two pages count as the same item when their ids match, even if their labels or images
         * differ. Both arguments are cast to Page, so any other item type throws
         * ClassCastException.
         */
        override fun <T : ItemListAdapter.Item> same(first: T, second: T): Boolean {
            return (first as Page).id == (second as Page).id
        }

        /**
         * No change payload is ever produced for a page.
         */
        override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? = null

        /**
         * Reads the fields in the order writeToParcel writes them. The trailing int is read only
         * to keep the stream aligned, and viewType is always Unit.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            image = parcel.readInt(),
            button = Button.CREATOR.createFromParcel(parcel),
            viewType = parcel.readInt().let { Unit }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            TextUtils.writeToParcel(label, parcel, flags)
            TextUtils.writeToParcel(message, parcel, flags)
            parcel.writeInt(image)
            button.writeToParcel(parcel, flags)
            // Marker for the Unit view type
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Page> {
            override fun createFromParcel(parcel: Parcel): Page = Page(parcel)
            override fun newArray(size: Int): Array<Page?> = arrayOfNulls(size)
        }
    }

    data class Button(
        @StringRes
        val text: Int,

        @DrawableRes
        val icon: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(text)
            parcel.writeInt(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                return Button(parcel)
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the page count, then that many pages, then the current index. For two pages the stream
     * is 2, page, page, index.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<Page>().apply {
            repeat(parcel.readInt()) {
                add(Page(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pages.size)
        pages.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(currentIndex)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CardUi> {
        override fun createFromParcel(parcel: Parcel): CardUi = CardUi(parcel)
        override fun newArray(size: Int): Array<CardUi?> = arrayOfNulls(size)
    }
}
