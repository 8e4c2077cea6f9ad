/*
 * Returns count integer [x, y] points around a circle.
 */
package cn.ixrenix.firecrafting.common.util;

public class MathHelper
{
    public static int[][] circle(final int centerX, final int centerY, final int radius, final int count, final double offset)
    {
        int[][] pos = new int[count][2];
        double radian = 2 * Math.PI / count;

        for (int i = 0; i < count; i++)
        {
            // Offset is multiplied by i along with the step, and floor rounds down, so count 4,
            // radius 10, offset 0 at the origin yields (10,0), (0,10), (-10,0), (-1,-10).
            pos[i][0] = (int) Math.floor(centerX + radius * Math.cos((radian + offset) * i));
            pos[i][1] = (int) Math.floor(centerY + radius * Math.sin((radian + offset) * i));
        }

        return pos;
    }
}
