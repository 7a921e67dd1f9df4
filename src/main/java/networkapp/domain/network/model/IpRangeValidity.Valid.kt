package networkapp.domain.network.model
