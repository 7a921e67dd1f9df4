/*
 * Exposes a RepeaterLocationViewModel as a public property and declares no other members or
 * behavior.
 */
package networkapp.presentation.home.details.repeater.location.ui

import networkapp.presentation.home.details.repeater.location.viewmodel.RepeaterLocationViewModel

class RepeaterLocationViewHolder(
    val viewModel: RepeaterLocationViewModel
)
