/*
 * Writes single primitive, string and enum values, and opens a CompositeEncoder for structures and
 * collections. The nested EncoderDefaults holds shared fallbacks: a collection opens just like a
 * plain structure, and a serializable value is handed to its serializer, which writes through the
 * given encoder.
 */
package D2;

import A2.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public interface Encoder {
   void encodeByte(byte value);

   void encodeShort(short value);

   void encodeInt(int value);

   void encodeLong(long value);

   void encodeFloat(float value);

   void encodeDouble(double value);

   void encodeBoolean(boolean value);

   void encodeChar(char value);

   void encodeEnum(SerialDescriptor enumDescriptor, int index);

   CompositeEncoder beginStructure(SerialDescriptor descriptor);

   CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize);

   void encodeString(String value);

   kotlinx.serialization.modules.SerializersModule getSerializersModule();

   // Default implementations shared by Encoder implementers.
   abstract class EncoderDefaults {
      public static CompositeEncoder defaultBeginCollection(Encoder encoder, SerialDescriptor descriptor, int collectionSize) {
         Intrinsics.checkNotNullParameter(descriptor, "descriptor");
         // collectionSize is dropped; the caller gets whatever beginStructure returns for the same
         // descriptor.
         return encoder.beginStructure(descriptor);
      }

      public static void defaultEncodeSerializableValue(Encoder encoder, SerializationStrategy serializer, Object value) {
         Intrinsics.checkNotNullParameter(serializer, "serializer");
         // value is passed on unchecked, so it may be null when it reaches the serializer.
         serializer.serialize(encoder, value);
      }
   }
}
