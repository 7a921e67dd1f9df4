package networkapp.domain.remote.model

/**
 * A key of the remote, sent to the player as a HID key code in the report that carries it.
 * Codes are the USB HID usages of the page that each report carries (keyboard, consumer, system
 * control); the app shortcuts, which have no standard usage, take consumer usages of their own
 * from 0x1F0 on.
 */
sealed interface RemoteKey {
    val code: Int
    val reportId: Int

    sealed class Keyboard(override val code: Int) : RemoteKey {
        override val reportId: Int get() = 1

        data object DpadCenter : Keyboard(0x28)
        data object DpadRight : Keyboard(0x4F)
        data object DpadLeft : Keyboard(0x50)
        data object DpadDown : Keyboard(0x51)
        data object DpadUp : Keyboard(0x52)

        sealed class Numpad(code: Int) : Keyboard(code) {
            data object _1 : Numpad(0x59)
            data object _2 : Numpad(0x5A)
            data object _3 : Numpad(0x5B)
            data object _4 : Numpad(0x5C)
            data object _5 : Numpad(0x5D)
            data object _6 : Numpad(0x5E)
            data object _7 : Numpad(0x5F)
            data object _8 : Numpad(0x60)
            data object _9 : Numpad(0x61)
            data object _0 : Numpad(0x62)
        }
    }

    sealed class Consumer(override val code: Int) : RemoteKey {
        override val reportId: Int get() = 2

        data object Power : Consumer(0x30)
        data object Info : Consumer(0x60)
        data object ProgUp : Consumer(0x9C)
        data object ProgDown : Consumer(0x9D)
        data object Record : Consumer(0xB2)
        data object MediaForward : Consumer(0xB3)
        data object MediaRewind : Consumer(0xB4)
        data object MediaPlayPause : Consumer(0xCD)
        data object Mute : Consumer(0xE2)
        data object VolumeUp : Consumer(0xE9)
        data object VolumeDown : Consumer(0xEA)
        data object Search : Consumer(0x221)
        data object Free : Consumer(0x223)
        data object Back : Consumer(0x224)
        data object EvlevelTv : Consumer(0x1F0)
        data object EvlevelReplay : Consumer(0x1F1)
        data object EvlevelRecords : Consumer(0x1F2)
        data object Netflix : Consumer(0x1F3)
        data object Youtube : Consumer(0x1F4)
        data object CanalVod : Consumer(0x1F5)
    }

    sealed class SysCtl(override val code: Int) : RemoteKey {
        override val reportId: Int get() = 3

        data object Menu : SysCtl(0x85)
    }
}
