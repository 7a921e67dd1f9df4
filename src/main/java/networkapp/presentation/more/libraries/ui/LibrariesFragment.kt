/*
 * Hosts the libraries list. It gets its view model through Hilt, sets the toolbar title with a
 * back option, and hands the container view to LibrariesViewHolder, which connects the list to the
 * view model.
 */
package networkapp.presentation.more.libraries.ui

import android.os.Bundle

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.network.R

import networkapp.presentation.more.libraries.viewmodel.LibrariesViewModel

@AndroidEntryPoint
class LibrariesFragment : Hilt_LibrariesFragment() {

    private val viewModel: LibrariesViewModel by viewModels()

    /**
     * Returns a bound reference to the view model's method rather than calling it.
     */
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override val fragmentLayout: Int = R.layout.more_fragment
    override fun init(savedInstanceState: Bundle?) {
        resetToolbar(R.string.libraries, true)
        // The holder is not stored; the observer it registers keeps it reachable.
        LibrariesViewHolder(containerView, viewModel, this)
    }
}
