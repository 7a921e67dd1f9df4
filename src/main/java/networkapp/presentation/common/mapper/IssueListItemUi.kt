package networkapp.presentation.common.mapper

import fr.evlevel.network.R

// Icon and color are the same for every issue, only the label differs
data class IssueListItemUi(val label: String) {
    /**
     * The icon and colour are constants, so the hash still depends only on the label and stays
     * consistent with the data class equality.
     */
    override fun hashCode(): Int =
        (R.drawable.ic_wrong.hashCode() * 31 + label.hashCode()) * 31 + R.attr.colorError.hashCode()

    override fun toString(): String =
        "IssueListItemUi(iconRes=${R.drawable.ic_wrong}, label=$label, color=${R.attr.colorError})"
}
