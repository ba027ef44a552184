package D2;

import A2.i_2;

import C2.f_2;

/**
 * Writes the elements of an open structure one call at a time. Index picks which element of
 * descriptor is being written.
 */
public interface CompositeEncoder {
   void encodeByteElement(f_2 descriptor, int index, byte value);

   void encodeCharElement(f_2 descriptor, int index, char value);

   void encodeSerializableElement(f_2 descriptor, int index, i_2 serializer, Object value);

   void encodeStringElement(f_2 descriptor, int index, String value);

   void endStructure(f_2 descriptor);

   void encodeIntElement(f_2 descriptor, int index, int value);

   void encodeLongElement(f_2 descriptor, int index, long value);

   void encodeDoubleElement(f_2 descriptor, int index, double value);

   void encodeBooleanElement(f_2 descriptor, int index, boolean value);

   void encodeFloatElement(f_2 descriptor, int index, float value);

   void encodeShortElement(f_2 descriptor, int index, short value);
}
