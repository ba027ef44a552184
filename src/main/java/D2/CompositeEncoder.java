/*
 * Element-level write calls used inside a structure. Each takes the structure's descriptor, the
 * element's index within it and the value. AbstractEncoder implements them by checking
 * encodeElement before each write.
 */
package D2;

import A2.SerializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface CompositeEncoder {
   void encodeByteElement(SerialDescriptor descriptor, int index, byte value);

   void encodeCharElement(SerialDescriptor descriptor, int index, char value);

   void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value);

   void encodeStringElement(SerialDescriptor descriptor, int index, String value);

   /**
    * Closes a structure opened through beginStructure or beginCollection on an Encoder.
    */
   void endStructure(SerialDescriptor descriptor);

   void encodeIntElement(SerialDescriptor descriptor, int index, int value);

   void encodeLongElement(SerialDescriptor descriptor, int index, long value);

   void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);

   void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

   void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

   void encodeShortElement(SerialDescriptor descriptor, int index, short value);
}
