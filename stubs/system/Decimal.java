// Stand-in for the runtime's Decimal: holds a BigDecimal.
package system;

import java.math.BigDecimal;

public class Decimal
{
    private BigDecimal value;

    public void __Ctor__(BigDecimal value)
    {
        this.value = value;
    }

    public BigDecimal getBigDecimal()
    {
        return value;
    }
}
