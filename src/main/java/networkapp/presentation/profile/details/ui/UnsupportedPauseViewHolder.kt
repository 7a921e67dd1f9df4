/*
 * Shows a pause list item of the unsupported kind: it supplies the title and subtitle views to the
 * base holder and forwards clicks on the whole row. The view binding is created on first use and
 * cached in the item view's tag, so later accesses on the same view reuse it.
 */
package networkapp.presentation.profile.details.ui

import android.view.View
import android.widget.TextView
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileDetailsPauseListItemUnsupportedBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import networkapp.presentation.profile.details.model.ProfileDetailsPauseItem

internal class UnsupportedPauseViewHolder(
  containerView: View
) : BasePauseViewHolder(containerView) {
  // The binding is cached in the view's tag and created on first access.
  private val binding: ProfileDetailsPauseListItemUnsupportedBinding by
      ReadOnlyProperty<LayoutContainer, ProfileDetailsPauseListItemUnsupportedBinding> {
          // This delegate runs on every access to binding. It reads the tag first and only creates
          // a binding when none is stored.
          thisRef: LayoutContainer, _: KProperty<*> ->
        val view = thisRef.containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${ProfileDetailsPauseListItemUnsupportedBinding::class.java} bindings for a null view")
        var viewBinding = view.getTag(R.id.view_binding) as? ProfileDetailsPauseListItemUnsupportedBinding
        if (viewBinding == null) {
          // Looks up the binding class's static bind(View) method by reflection and calls it with
          // a null receiver, since the method is static.
          viewBinding = ProfileDetailsPauseListItemUnsupportedBinding::class.java
              .getMethod("bind", View::class.java)
              .invoke(null, view) as ProfileDetailsPauseListItemUnsupportedBinding
          // Storing the binding under R.id.view_binding is what turns later reads into a tag
          // lookup instead of another reflective bind.
          view.setTag(R.id.view_binding, viewBinding)
        }
        viewBinding
      }

  public override val titleView: TextView
    get() = binding.profileDetailsPauseItemTitle

  public override val subTitleView: TextView
    get() = binding.profileDetailsPauseItemSubtitle

  /**
   * A listener is installed even when onClick is null, and in that case clicks do nothing. Each
   * call replaces the previous listener, so a recycled view reports only the most recently bound
   * item.
   */
  public override fun bind(item: ProfileDetailsPauseItem, onClick: ((View, ProfileDetailsPauseItem)
      -> Unit)?) {
    bindViews(item)
    containerView.setOnClickListener { v: View -> onClick?.invoke(v, item) }
  }

  companion object
}
