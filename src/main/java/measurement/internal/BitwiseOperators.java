package measurement.internal;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

import app.util.helpers.LibraryInternalHelpers;

public final class BitwiseOperators extends OperatorHandler {

	public BitwiseOperators() {
		supportedOperators.add(Operator.BITWISE_AND);
		supportedOperators.add(Operator.BITWISE_LEFT_SHIFT);
		supportedOperators.add(Operator.BITWISE_NOT);
		supportedOperators.add(Operator.BITWISE_OR);
		supportedOperators.add(Operator.BITWISE_RIGHT_SHIFT);
		supportedOperators.add(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT);
		supportedOperators.add(Operator.BITWISE_XOR);
	}

	@Override
	public final DisposableHelper invoke(String s, Interpreter interpreter, List<DisposableHelper> list) {
		Operator copyOfBitwiseAnd = Operator.ADD;
		switch (MediaSessionCompat.J2(s).ordinal()) {
			default:
				unsupported(s);
				throw null;

			case 4: //Bitwise AND
				// The first operand is fetched through logAndGetItem with the operator, 2 (1 for
				// NOT), the list and index 0; the second is read directly at index 1. Example: 5 &
				// 3 gives 1, returned as 1.0.
				int value1 = MediaSessionCompat.S2(interpreter.evaluate((DisposableHelper) LibraryInternalHelpers.logAndGetItem(Operator.BITWISE_AND, 2, list, 0)).toDouble());
				int result1 = MediaSessionCompat.S2(interpreter.evaluate(list.get(1)).toDouble());
				return new NumberValue(Double.valueOf((double) (value1 & result1)));

			case 5:  //Bitwise LEFT SHIFT
				value1 = MediaSessionCompat.S2(interpreter.evaluate((DisposableHelper) LibraryInternalHelpers.logAndGetItem(Operator.BITWISE_LEFT_SHIFT, 2, list, 0)).toDouble());
				long value2 = MediaSessionCompat.Z2(interpreter.evaluate(list.get(1)).toDouble());
				// Masking with 31 keeps only the low five bits of the shift count, so 1 << 33
				// shifts by 1 and yields 2.0, and a count of -1 becomes 31.
				return new NumberValue(Double.valueOf((double) (value1 << ((int) (value2 & 31L)))));

			case 6: //Bitwise NOT
				int value = MediaSessionCompat.S2(interpreter.evaluate((DisposableHelper) LibraryInternalHelpers.logAndGetItem(Operator.BITWISE_NOT, 1, list, 0)).toDouble());
				// Example: ~5 is -6 in two's complement, returned as -6.0.
				return new NumberValue(Double.valueOf((double) ~value));

			case 7: //Bitwise OR
				int value3 = MediaSessionCompat.S2(interpreter.evaluate((DisposableHelper) LibraryInternalHelpers.logAndGetItem(Operator.BITWISE_OR, 2, list, 0)).toDouble());
				int result3 = MediaSessionCompat.S2(interpreter.evaluate(list.get(1)).toDouble());
				return new NumberValue(Double.valueOf((double) (value3 | result3)));

			case 8: //Bitwise RIGHT SHIFT
				int value4 = MediaSessionCompat.S2(interpreter.evaluate((DisposableHelper) LibraryInternalHelpers.logAndGetItem(Operator.BITWISE_RIGHT_SHIFT, 2, list, 0)).toDouble());
				long value5 = MediaSessionCompat.Z2(interpreter.evaluate(list.get(1)).toDouble());
				// The arithmetic shift keeps the sign bit, so -8 >> 1 gives -4.0; the count is
				// masked with 31 as in the left shift.
				return new NumberValue(Double.valueOf((double) (value4 >> ((int) (value5 & 31L)))));

			case 9: //Bitwise UNSIGNED RIGHT SHIFT
				long value6 = MediaSessionCompat.Z2(interpreter.evaluate((DisposableHelper) LibraryInternalHelpers.logAndGetItem(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, list, 0)).toDouble());
				long value7 = MediaSessionCompat.Z2(interpreter.evaluate(list.get(1)).toDouble());
				// Here the left operand is held as a long rather than an int; 16 >>> 2 gives 4.0.
				return new NumberValue(Double.valueOf((double) (value6 >>> ((int) (value7 & 31L)))));

			case 10: //Bitwise XOR
				int value8 = MediaSessionCompat.S2(interpreter.evaluate((DisposableHelper) LibraryInternalHelpers.logAndGetItem(Operator.BITWISE_XOR, 2, list, 0)).toDouble());
				int value9 = MediaSessionCompat.S2(interpreter.evaluate(list.get(1)).toDouble());
				// Example: 6 ^ 3 gives 5.0.
				return new NumberValue(Double.valueOf((double) (value8 ^ value9)));
		}
	}
}
