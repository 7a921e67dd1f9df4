package common.app.di.feature.module

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.RestrictedComponentContainer

/**
 * Hands creation straight to AnalyticsConnectorRegistrar's component lambda, passing the container
 * unchanged.
 */
class BrandServerUrlModule : ComponentFactory {
    override fun create(container: RestrictedComponentContainer): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
}
