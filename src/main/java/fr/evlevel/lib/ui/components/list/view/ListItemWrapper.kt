package fr.evlevel.lib.ui.components.list.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.View.OnClickListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.iterator

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R

/**
 * Fait office de container permettant d'afficher un item de liste.
 */
class ListItemWrapper(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0), LayoutContainer {

    /**
     * Only the title view is typed non-null; the layout may leave out description, icon and value
     * views, and every use of those goes through a null-safe call.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.listItemTextTitle)!! }
    private val descView by lazy { findViewById<TextView?>(R.id.listItemTextDesc) }
    private val listItemIcon by lazy { findViewById<ImageView?>(R.id.listItemIcon) }
    private val valueView by lazy { findViewById<TextView?>(R.id.listItemTextValue) }
    /**
     * Read once from the XML attributes in init and reapplied in onViewAdded.
     */
    private val title: String?
    private val desc: String?
    private val value: String?
    private val valueIcon: Drawable?
    private val titleIconStart: Drawable?
    private val titleIconEnd: Drawable?
    private val tintIcon: Boolean
    private val enable: Boolean
    private val inputType: Int?

    override val containerView: View
        get() = this

    /**
     * Dans le cas où un ou plusieurs composants sont présent dans l'item,
     * nous nous assurons que ces composants soient cliquables.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Reaches direct children only, unlike setEnabled, which walks the whole subtree.
        for (child in this) {
            child.isClickable = clickable
        }
    }

    /**
     * Only the direct children get the listener; super is not called, so the wrapper itself keeps
     * no listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        (0 until childCount).forEach { i ->
            (getChildAt(i) ?: throw IndexOutOfBoundsException()).also { view ->
                if (listener != null) {
                    // The callback receives the wrapper, not the tapped child, so callers see one
                    // clickable item.
                    view.setOnClickListener { listener.onClick(this) }
                } else {
                    view.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Sans teinte, les icônes conservent leurs couleurs d'origine.
     */
    private fun setTintIcon(tintIcon: Boolean) {
        if (!tintIcon) {
            // MULTIPLY by white leaves each pixel unchanged (c × 1 = c), cancelling any tint the
            // layout set. When tintIcon is true nothing is touched.
            valueView?.compoundDrawableTintMode = PorterDuff.Mode.MULTIPLY
            valueView?.compoundDrawableTintList = ColorStateList.valueOf(Color.WHITE)
            titleView.compoundDrawableTintMode = PorterDuff.Mode.MULTIPLY
            titleView.compoundDrawableTintList = ColorStateList.valueOf(Color.WHITE)
            listItemIcon?.imageTintMode = PorterDuff.Mode.MULTIPLY
            listItemIcon?.imageTintList = ColorStateList.valueOf(Color.WHITE)
        }
    }

    /**
     * Cette méthode s'assure de configurer l'ensemble des sous-vues présentes dans le container.
     */
    override fun onViewAdded(child: View) {
        // Runs once per added child, so all attribute values are reapplied each time; every step
        // here must be safe to repeat.
        title?.let(::setTitle)
        desc?.let(::setDescription)
        value?.let(::setValue)
        valueIcon?.let(::setValueIcon)
        inputType?.let(::setValueType)
        // With a dedicated icon view, only the start icon is shown there and the title's compound
        // drawables are cleared; titleIconEnd is not displayed in that case.
        if (titleIconStart != null || titleIconEnd != null) {
            if (listItemIcon != null) {
                listItemIcon?.also { imageView ->
                    imageView.setImageDrawable(titleIconStart)
                    imageView.visibility = View.VISIBLE
                }
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null,
                )
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    titleIconStart,
                    null,
                    titleIconEnd,
                    null
                )
                listItemIcon?.visibility = View.GONE
            }
        }
        setTintIcon(tintIcon)
        // Kept last so the overridden setEnabled pushes the state to every child already added.
        isEnabled = enable
    }

    /**
     * Permet d'appliquer une couleur donnée au texte de la description.
     */
    fun setDescriptionColor(@ColorInt colorInt: Int) {
        descView?.setTextColor(colorInt)
    }

    /**
     * Permet d'appliquer une couleur donnée au texte de la valeur.
     */
    fun setValueColor(@ColorInt colorInt: Int) {
        valueView?.setTextColor(colorInt)
    }

    /**
     * Permet de définir une valeur donnée dans le champ de saisie.
     */
    fun setValue(value: CharSequence?) {
        valueView?.text = value
    }

    /**
     * Permet de définir une valeur donnée dans le champ de saisie.
     */
    fun setValue(@StringRes value: Int) {
        setValue(context.getString(value))
    }

    /**
     * Permet de définir une icône donnée dans le champ de saisie.
     */
    fun setValueIcon(@DrawableRes drawable: Int?) {
        // A null id yields a null drawable and clears the value icon.
        setValueIcon(drawable?.let(context::getDrawable))
    }

    /**
     * Permet de définir une icône donnée dans le champ de saisie.
     */
    fun setValueIcon(icon: Drawable?) {
        // Places the icon at the end side and clears the start, top and bottom drawables of the
        // value view.
        valueView?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            icon,
            null
        )
    }
    /**
     * Permet de définir un type de saisie donné.
     */
    fun setValueType(type: Int) {
        valueView?.inputType = type
    }

    /**
     * Permet de définir une description donnée.
     */
    fun setDescription(description: CharSequence?) {
        descView?.text = description
        // Only null hides the view; an empty string keeps it visible.
        descView?.visibility = if (description != null) View.VISIBLE else View.GONE
    }

    /**
     * Permet de définir une description donnée.
     */
    fun setDescription(@StringRes description: Int) {
        setDescription(context.getString(description))
    }

    /**
     * Permet de définir un titre donné.
     */
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Permet de définir un titre donné.
     */
    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    /**
     * Dans le cas où un ou plusieurs composants sont présent dans l'item,
     * nous nous assurons que ces composants soient activés ou désactivés.
     */
    override fun setEnabled(enabled: Boolean) {
        /**
         * Active ou désactive la vue ainsi que, récursivement, toutes ses sous-vues.
         */
        fun setChildEnabled(view: View, enabled: Boolean) {
            // Recursive: a disabled item disables every nested view, not just direct children.
            view.isEnabled = enabled
            if (view is ViewGroup) {
                for (child in view) {
                    setChildEnabled(child, enabled)
                }
            }
        }

        super.setEnabled(enabled)
        for (child in this) {
            setChildEnabled(child, enabled)
        }
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            fr.evlevel.lib.ui.components.R.styleable.ListItemWrapper,
            0,
            0
        )
        // Indices des attributs dans le styleable ListItemWrapper
        title = typedArray.getString(5)
        desc = typedArray.getString(4)
        value = typedArray.getString(6)
        valueIcon = typedArray.getDrawable(3)
        // Attribute 9 takes precedence; attribute 2 is used only when 9 is absent.
        titleIconStart = typedArray.getDrawable(9)
            ?: typedArray.getDrawable(2)
        titleIconEnd = typedArray.getDrawable(8)
        // Icons are tinted and the item is enabled unless the layout says otherwise.
        tintIcon = typedArray.getBoolean(7, true)
        enable = typedArray.getBoolean(1, true)
        // -1 marks the attribute as absent, in which case setValueType is never called.
        val typeInput = typedArray.getInt(0, -1)
        inputType = if (typeInput == -1) null else typeInput
        // Every value has been read by this point; the array must not be used after recycle.
        typedArray.recycle()
    }
}
