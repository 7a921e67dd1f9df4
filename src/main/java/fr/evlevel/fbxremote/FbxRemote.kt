package fr.evlevel.fbxremote

class FbxRemote {
    companion object {
        // Loads the native 'fbxremote' library when the class is initialized.
        init {
            // Runs once, at class initialization; a missing library throws UnsatisfiedLinkError
            // there.
            System.loadLibrary("fbxremote")
        }
    }

    external fun connect(address: String, port: Int)
    external fun stop()

    external fun sendKeyCode(code: Int, reportId: Int, autoRelease: Boolean)
    external fun sendKeyRelease(reportId: Int)
}
