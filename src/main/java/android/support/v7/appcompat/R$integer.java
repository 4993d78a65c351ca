/*
 * Holds one integer resource identifier, abc_max_action_buttons, as a mutable static field.
 */
package android.support.v7.appcompat;

public final class R$integer
{

    public static int abc_max_action_buttons = 2131427328;

    public R$integer()
    {
    }
}
