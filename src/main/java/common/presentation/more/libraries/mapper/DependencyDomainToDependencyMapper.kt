/*
 * Maps a domain dependency to the presentation Dependency; since the class implements a function
 * type, an instance can be passed wherever a plain mapping function is expected.
 */
package common.presentation.more.libraries.mapper

import common.domain.system.model.Dependency
import common.presentation.more.libraries.model.Dependency as DependencyUi

class DependencyDomainToDependencyMapper : (Dependency) -> DependencyUi {
    override fun invoke(dependency: Dependency): DependencyUi = dependency.run {
        // Arguments are positional, so their order must match the UI constructor's parameters.
        DependencyUi(
            name,
            version,
            developers,
            url,
            DependencyUi.License(
                license.licenseLabel,
                license.licenseUrl
            )
        )
    }
}
