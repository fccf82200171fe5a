/*
 * Runs one of four suspend jobs, chosen by the branch number given at construction, and treats
 * receiver, argument and extra as that branch's inputs. Branch 0 builds a lazily decoded item
 * sequence from a JSON byte source. Branch 1 starts two provider tasks in the given scope. Branch
 * 2 records a failed definition load to the event log and to the crash reporter. Every other
 * branch returns a locally cached logo image, downloading and validating it when the cache is
 * missing or stale. Only branch 1 uses the scope; the other branches return a value instead of
 * launching work.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import org.json.JSONObject

class BrandingLoader : suspend (CoroutineScope) -> Any? {

    /**
     * Selects the job in invoke; every value other than 0, 1 or 2 falls through to the image-cache
     * branch.
     */
    private val branch: Int

    /**
     * Only branches 0 and 2 read the receiver; the three-argument constructor leaves it null, so
     * that constructor suits branch 1 and the image branch.
     */
    private val receiver: Any?

    private val argument: Any?

    private val extra: Any?

    constructor(
        receiver: Any?,
        argument: Any?,
        extra: Any?,
        branch: Int
    ) {

        this.branch = branch

        this.receiver = receiver

        this.argument = argument

        this.extra = extra

    }

    constructor(
        argument: Any?,
        extra: Any?,
        branch: Int
    ) {

        this.branch = branch

        this.receiver = null

        this.argument = argument

        this.extra = extra

    }

    override suspend fun invoke(scope: CoroutineScope): Any? {

        when (branch) {

            0 -> {

                // Each branch casts its inputs without checking them, so arguments built for a
                // different branch throw ClassCastException here.
                val input = receiver as ByteSource

                val stream = SourceInputStream(input, 0)

                val itemType = TypeSerializers.resolve(argument as TypeDescriptor)

                val format = extra as JsonFormat

                val deserializer =
                    ModuleLookup.lookup(format.module, itemType) as ItemDeserializer

                val reader = SessionState(stream)

                val cs = CharArray(16384)

                val lexer = StreamLexer(

                    reader,

                    cs,

                    format.configuration

                )

                // The peek does not consume the token, so a stream that is not an array keeps its
                // first token for the iterator; an opening array token is consumed so that
                // iteration starts at the first element.
                val tag = lexer.peekToken()

                // token code 8 opens a JSON array
                val mode = if (tag == 8) {

                    lexer.consume(8)

                    SequenceMode.ARRAY_WRAPPED

                } else {

                    SequenceMode.WHITESPACE_SEPARATED

                }

                // The iterator is picked by the mode's ordinal; ordinal 2 means the format was
                // never determined, and that case throws.
                val flowIterator: Iterator<*> =

                    when (mode.ordinal) {

                        0 ->

                            SeparatedItemIterator(

                                format,

                                lexer,

                                deserializer

                            )

                        1 ->

                            WrappedItemIterator(

                                format,

                                lexer,

                                deserializer

                            )

                        2 ->

                            throw IllegalStateException(

                                "AbstractJsonLexer.determineFormat " +

                                "must be called beforehand."

                            )

                        else -> throw NoWhenBranchMatchedException()

                    }

                // Items are decoded only as the sequence is iterated, not here; the wrapped
                // iterator is passed through SequenceOps.once.
                return SequenceOps.once(

                    IteratorSequence(flowIterator, 0)

                )

            }

            1 -> {

                // Both tasks share the same provider and state and differ only in their last
                // argument.
                val provider = argument as ScopeProvider

                val state = extra as TaskState

                val job1 = ProviderTask(

                    provider,

                    state,

                    null,

                    1

                )

                val job2 = ProviderTask(

                    provider,

                    state,

                    null,

                    2

                )

                // UNDISPATCHED runs each task on the current thread until its first suspension, so
                // job1 has already started before job2 is launched.
                scope.launch(

                    start = CoroutineStart.UNDISPATCHED,

                    block = job1

                )

                // Only the second Job is returned; the first is not kept here but remains a child
                // of the scope.
                return scope.launch(

                    start = CoroutineStart.UNDISPATCHED,

                    block = job2

                )

            }

            2 -> {

                val activity = receiver as Activity

                val word = argument as String

                val adProvider =

                    extra as DefinitionSource as DefinitionLoader

                // The event carries the word and the fixed failure message, which is passed
                // through StringUtils.take with a limit of 100.
                val props = BundleFactory.of(
                    arrayOf(
                        LetterTile("word", word),
                        LetterTile(
                            "message",
                            StringUtils.take(
                                100,
                                "Load definition failed, API error"
                            )
                        )
                    )
                )

                EventLogger.log(
                    activity,
                    "definition_error",
                    props
                )

                // A missing crash reporter component is an error: the branch throws
                // NullPointerException after the event has already been logged.
                val crashlytics =

                    ComponentRegistry.getInstance()
                        .get(CrashReporter::class.java) as CrashReporter?

                if (crashlytics != null) {

                    val logMessage =
                        StringUtils2.concat(
                            "definition_error: ",
                            word,
                            " \u2014 Load definition failed, API error"
                        )

                    val handler =
                        crashlytics.core

                    // Elapsed time is the wall-clock time minus the reporter's startTime; for
                    // example, now 5000 and startTime 1200 give 3800.
                    val now = System.currentTimeMillis()

                    val elapsedRealtime =
                        now.minus(handler.startTime)

                    // The log write is submitted to the reporter's background queue, so it can run
                    // after this branch has returned.
                    val handlerRunnable =
                        LogWriteTask(
                            handler,
                            elapsedRealtime,
                            logMessage
                        )

                    (handler.workers.background as TaskQueue)
                        .submit(handlerRunnable)

                } else {

                    throw NullPointerException(
                        "FirebaseCrashlytics " +
                        "component is not present."
                    )

                }

                return Unit

            }

            else -> {

                // Here argument is the Context and extra is the image URL.
                val urlString = extra as String

                val context = argument as Context

                // The image and its metadata live in the same cache subdirectory; mkdirs only
                // returns false when that directory already exists.
                val cacheDir =

                    File(
                        context.cacheDir,
                        "im_cmp_image_cache"
                    )

                cacheDir.mkdirs()

                val imageFile =

                    File(

                        cacheDir,

                        PathNames.join(
                            ".bin",
                            "inmobi_branding_logo"
                        )

                    )

                val metaDir =

                    File(
                        context.cacheDir,
                        "im_cmp_image_cache"
                    )

                metaDir.mkdirs()

                // The .meta file records, as JSON with a url key, which URL the cached image was
                // downloaded from.
                val metaFile =

                    File(

                        metaDir,

                        PathNames.join(
                            ".meta",
                            "inmobi_branding_logo"
                        )

                    )

                // A cached file is reused only when both files exist and the stored url matches
                // the request; any other URL downloads again over the same file name.
                if (metaFile.exists() &&
                    imageFile.exists()
                ) {

                    try {

                        val existingMeta =
                            FileText.readText(metaFile)

                        val storedUrl =
                            JSONObject(existingMeta)
                                .optString("url")

                        // The comparison is exact, so the same address that differs only by letter
                        // case or a trailing slash still downloads again.
                        if (storedUrl == urlString) {

                            return imageFile

                        }

                    } catch (e: Throwable) {
                        // an unreadable cache entry is downloaded again
                    }

                }

                // The body is written to a sibling file first, so content that fails validation
                // never replaces the cached image.
                val tempDir = imageFile.parentFile

                val tempName =
                    PathNames.join(
                        ".downloading",
                        imageFile.name
                    )

                val tmpFile =
                    File(tempDir, tempName)

                // Errors thrown while opening or reading the connection are not caught here and
                // reach the caller.
                val connection =
                    URL(urlString)
                        .openConnection() as HttpURLConnection

                // Connecting may take at most 10 s and each read at most 15 s, and redirects are
                // followed.
                connection.connectTimeout = 10000

                connection.readTimeout = 15000

                connection.instanceFollowRedirects = true

                connection.useCaches = true

                val input =
                    connection.inputStream

                var expectedLength = -1L

                // The whole body is buffered in memory, 16 KiB at a time, before anything is
                // written to disk.
                val bytes = input.use { stream ->

                    val baos =
                        ByteArrayOutputStream()

                    val buf = ByteArray(16384)

                    while (true) {

                        val read =
                            stream.read(buf)

                        // read returns -1 at the end of the stream, and it returns 0 only for an
                        // empty buffer, so both cases end the loop.
                        if (read <= 0) break

                        baos.write(
                            buf,
                            0,
                            read
                        )

                    }

                    // Content-Length is read after the body; a missing or unparsable header leaves
                    // -1, which turns off the length check.
                    expectedLength =

                        try {

                            connection.getHeaderField(
                                "Content-Length"
                            )?.let { NumberText.toLongOrNull(it) } ?: -1L

                        } catch (e: Exception) {

                            -1L

                        }

                    baos.toByteArray()

                }

                tmpFile.writeBytes(bytes)

                // If the length is known it must match exactly; for example, a header of 5000 with
                // 4096 bytes received fails. Otherwise the bytes must decode to an image with a
                // positive width and height.
                val checked =

                    if (
                        expectedLength > 0L &&
                        bytes.size.toLong() !=
                        expectedLength
                    ) {

                        LetterTile(

                            false,

                            bytes

                        )

                    } else {

                        // inJustDecodeBounds reads only the image dimensions without allocating
                        // pixels; if decoding fails, outWidth and outHeight are set to -1.
                        val options =
                            BitmapFactory.Options().apply {

                                inJustDecodeBounds = true

                            }

                        BitmapFactory.decodeByteArray(

                            bytes,

                            0,

                            bytes.size,

                            options

                        )

                        LetterTile(

                            options.outWidth > 0 &&
                            options.outHeight > 0,

                            bytes

                        )

                    }

                val ok = checked.first as Boolean

                val validated = checked.second as ByteArray

                // A rejected download is deleted, and the image path is still returned, whether it
                // holds an older cached file or no file at all.
                if (!ok) {

                    tmpFile.delete()

                    return imageFile

                }

                // renameTo reports failure by returning false rather than throwing; in that case
                // the validated bytes are written straight into the image file.
                val moved =
                    tmpFile.renameTo(imageFile)

                if (!moved) {

                    imageFile.writeBytes(validated)

                    tmpFile.delete()

                }

                // Backslashes and double quotes are escaped so the URL fits inside a JSON string:
                // a quote becomes backslash-quote, and a backslash becomes two backslashes.
                val escapedUrl =

                    StringBuilder(
                        urlString.length + 16
                    ).apply {

                        urlString.forEach { ch ->

                            when (ch) {

                                '\\' -> append("\\\\")

                                '"' -> append("\\\"")

                                else -> append(ch)

                            }

                        }

                    }.toString()

                // The metadata is written only after the image is stored, so a record naming the
                // new URL exists only once its image is in place.
                val metaJson =
                    StringUtils2.concat(
                        "{\"url\":\"",
                        escapedUrl,
                        "\"}"
                    )

                val charset = TextCharsets.standard

                FileOutputStream(metaFile).use { stream ->

                    FileText.write(
                        stream,
                        metaJson,
                        charset
                    )

                }

                return imageFile

            }

        }

    }

}
