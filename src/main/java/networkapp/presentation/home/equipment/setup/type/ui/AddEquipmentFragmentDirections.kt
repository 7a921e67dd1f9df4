package networkapp.presentation.home.equipment.setup.type.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

/**
 * The private constructor means this class is never instantiated; it only groups the direction
 * classes.
 */
class AddEquipmentFragmentDirections private constructor() {
    /**
     * Lancement de la configuration d'un répéteur
     *
     * @property boxId ID du Evlevel Server sur lequel s'appliquera l'action
     */
    data class ActionAddEquipmentChoiceToSetupRepeater(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_addEquipmentChoice_to_setupRepeater

        override val arguments: Bundle get() = Bundle().apply {
            // The "boxId" key must match the argument name the destination reads, or it receives
            // no box ID.
            putString("boxId", this@ActionAddEquipmentChoiceToSetupRepeater.boxId)
        }
    }

    /**
     * Lancement de l'ajout d'un téléphone
     * @property boxId l'identifiant du serveur evlevel.
     */
    data class ActionEquipmentToAddPhone(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionEquipmentToAddPhone

        override val arguments: Bundle get() = Bundle().apply {
            putString("boxId", this@ActionEquipmentToAddPhone.boxId)
        }
    }
}
