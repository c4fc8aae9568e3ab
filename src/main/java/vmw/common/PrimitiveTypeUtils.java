/*
 * Converts between java.math.BigDecimal and the runtime's Decimal; DecimalToBigDecimal casts its
 * argument and fails with ClassCastException on other types.
 */
package vmw.common;

import java.math.BigDecimal;

import system.Decimal;

public class PrimitiveTypeUtils
{
  private PrimitiveTypeUtils() {}

//
//	   System.Decimal
//
  public static Object BigDecimalToDecimal(BigDecimal bDec)
  {
      Decimal d = new Decimal();
      d.__Ctor__(bDec);
      return d;
  }

  public static BigDecimal DecimalToBigDecimal(Object dec)
  {
	   return ((Decimal) dec).getBigDecimal();
  }

}
