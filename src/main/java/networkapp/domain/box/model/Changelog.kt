package networkapp.domain.box.model

class Changelog {
    class Target {
        class Server {
            /**
             * Data objects, so toString gives the bare name, for example Delta.
             */
            data object Delta
            data object Ultra
            data object One
            data object Mini
            data object Revolution
            data object Pop
        }
    }
}
