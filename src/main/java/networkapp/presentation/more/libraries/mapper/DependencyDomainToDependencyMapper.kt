/*
 * Converts a domain dependency into the presentation Dependency by copying every field one to one,
 * building a new nested License from the domain license's label and URL.
 */
package networkapp.presentation.more.libraries.mapper

import common.domain.system.model.Dependency as DomainDependency

import networkapp.presentation.more.libraries.model.Dependency

/**
 * Implements a function type, so an instance can be passed straight to map or called like a
 * function.
 */
class DependencyDomainToDependencyMapper : (DomainDependency) -> Dependency {
    override fun invoke(
        dependency: DomainDependency
    ): Dependency {
        return Dependency(
            name = dependency.name,
            version = dependency.version,
            developers = dependency.developers,
            url = dependency.url,
            license = Dependency.License(
                licenseLabel = dependency.license.licenseLabel,
                licenseUrl = dependency.license.licenseUrl
            )
        )
    }
}
