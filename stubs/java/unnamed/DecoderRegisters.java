// Stand-in for the protobuf-lite byte-array decoder registers (ArrayDecoders.Registers) of a
// library's protobuf copy (Play services measurement): it only types ProtoSchema.parseFromBytes;
// nothing in the app builds one.
package unnamed;

public final class DecoderRegisters {
}
