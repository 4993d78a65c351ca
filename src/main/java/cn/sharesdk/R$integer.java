/*
 * Holds one integer name, abc_max_action_buttons, as a non-final public static int.
 */
package cn.sharesdk;

public final class R$integer
{
    public static int abc_max_action_buttons = 2131427328;

    public R$integer()
    {
    }
}
