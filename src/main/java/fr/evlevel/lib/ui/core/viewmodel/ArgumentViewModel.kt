package fr.evlevel.lib.ui.core.viewmodel

import androidx.lifecycle.SavedStateHandle

/**
 * Interface of viewmodels with arguments, giving access to arguments via savedStateHandle data.
 */
public interface ArgumentViewModel {
    /**
     * For navigation, access to fragments arguments.
     */
    public val savedStateHandle: SavedStateHandle
}
