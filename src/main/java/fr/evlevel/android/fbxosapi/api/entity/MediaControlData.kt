/*
 * Models a media control request as a Command plus optional Args, where each of the three Args
 * kinds carries one value: a track id, a seek position or a stream choice.
 */
package fr.evlevel.android.fbxosapi.api.entity

/**
 * args defaults to null, so commands that take no argument need only cmd.
 */
data class MediaControlData(val cmd: Command, val args: Args? = null) {

    interface Args

    data class TrackArgs(val trackId: Long): Args {
        /**
         * type is declared in the class body, so data-class equals, hashCode and toString ignore
         * it.
         */
        private val type = "track_id"
    }

    data class SeekArgs(val seekPosition: Long): Args {
        private val type = "seek_position"
    }

    data class StreamArgs(val stream: Stream): Args {
        private val type = "stream"
        data class Stream(val quality: String,
                          val source: String)
    }

    /**
     * Constants are lowercase with underscores, so name() returns these exact strings.
     */
    enum class Command {
        play,
        pause,
        play_pause,
        stop,
        next,
        prev,
        seek_forward,
        seek_backward,
        seek_to,

        repeat_all,
        repeat_one,
        repeat_off,
        repeat_toggle,

        shuffle_on,
        shuffle_off,
        shuffle_toggle,

        record,
        record_stop,

        select_audio_track,
        select_srt_track,

        select_stream
    }
}
