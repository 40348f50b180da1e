// Stand-in for the Smithy Kotlin runtime.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonFieldIterator
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Five kinds only; the runtime's SerialKind also covers booleans, maps, blobs and more.
 */
public enum class SerialKind { String, Integer, Timestamp, List, Struct }

public class SdkFieldDescriptor(public val kind: SerialKind, public val serialName: JsonSerialName) {
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class DslBuilder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    public companion object {
        public fun build(block: DslBuilder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(DslBuilder().apply(block).fields)
    }
}

public fun JsonDeserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: JsonFieldIterator.() -> Unit) {
    JsonFieldIterator(descriptor, element).block()
}
