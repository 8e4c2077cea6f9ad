package net.minecraft.world.level;
// Stand-in for Minecraft (stubs/): an explosion at a point: explode() lists the positions within the radius, air
// included as in the game (toBlow), and the entities within twice the radius; finalizeExplosion() turns the listed
// positions that are not air by then into air.
// The host posts ExplosionEvent.Detonate between the two, as Forge does.

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final List<BlockPos> toBlow = new ArrayList<>();
    private final List<Entity> hitEntities = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    public List<BlockPos> getToBlow() {
        return toBlow;
    }

    public List<Entity> getHitEntities() {
        return hitEntities;
    }

    public void explode() {
        toBlow.clear();
        hitEntities.clear();
        Vec3 center = getPosition();
        BlockPos middle = BlockPos.containing(x, y, z);
        int r = (int) Math.ceil(radius);

        // Takes any position within the radius; Minecraft casts rays that blast resistance stops.
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = middle.m_7918_(dx, dy, dz);

                    if (Vec3.m_82512_(pos).m_82554_(center) <= radius) {
                        toBlow.add(pos);
                    }
                }
            }
        }

        double reach = radius * 2.0;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);

        // Only lists them; Minecraft's explode() also hurts and pushes them.
        for (Entity entity : level.m_6249_(source, box, entity -> true)) {
            if (entity.m_20182_().m_82554_(center) <= reach) {
                hitEntities.add(entity);
            }
        }

        level.log.add("explode " + x + "," + y + "," + z + " radius " + radius);
    }

    public void finalizeExplosion() {
        for (BlockPos pos : toBlow) {
            if (!level.m_8055_(pos).m_60795_()) {
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
        }
    }
}
