package D2;

import A2.i_2;

import C2.f_2;

import i2.r_2;

public interface Encoder {
   void encodeByte(byte value);

   void encodeShort(short value);

   void encodeInt(int value);

   void encodeLong(long value);

   void encodeFloat(float value);

   void encodeDouble(double value);

   void encodeBoolean(boolean value);

   void encodeChar(char value);

   void encodeEnum(f_2 enumDescriptor, int index);

   CompositeEncoder beginStructure(f_2 descriptor);

   CompositeEncoder beginCollection(f_2 descriptor, int collectionSize);

   void encodeString(String value);

   F2.b_2 getSerializersModule();

   // Default implementations shared by Encoder implementers.
   abstract class EncoderDefaults {
      public static CompositeEncoder defaultBeginCollection(Encoder encoder, f_2 descriptor, int collectionSize) {
         r_2.e(descriptor, "descriptor");
         // The default ignores collectionSize and opens the collection as an ordinary structure.
         return encoder.beginStructure(descriptor);
      }

      public static void defaultEncodeSerializableValue(Encoder encoder, i_2 serializer, Object value) {
         r_2.e(serializer, "serializer");
         // Hands this encoder to the serializer, which calls back into it to write the value.
         serializer.c(encoder, value);
      }
   }
}
