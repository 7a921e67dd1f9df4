package networkapp.presentation.network.diagnostic.station.result.usage.ui

class NetworkUsageFragmentExternalSyntheticLambda2(
    private val fragment: NetworkUsageFragment,
) : (Unit) -> Unit {

    /**
     * The Unit argument is ignored, and each call dismisses the fragment.
     */
    override fun invoke(unit: Unit) {
        fragment.dismiss()
    }
}
