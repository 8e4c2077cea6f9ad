/*
 * Offers a fixed amount of energy each tick, for a set number of ticks, to the energy storage of
 * neighbouring blocks. With an orientation from 0 to 5 it feeds only the block on that side.
 * Otherwise it walks Directions.DIRECTIONS and passes whatever one neighbour refuses on to the
 * next. Energy that no block takes leaks as shock damage to nearby entities. The nested Serializer
 * saves product, remaining ticks, orientation, world and position, so a reloaded task resumes
 * where it stopped.
 */
package cn.ixrenix.firecrafting.common.crafting.wordtask;

import cn.ixrenix.firecrafting.api.common.damagesource.ModDamageSource;
import cn.ixrenix.firecrafting.api.common.serializer.IWorldCraftingTaskSerializer;
import cn.ixrenix.firecrafting.common.registries.FireCraftingSerializers;
import cn.ixrenix.firecrafting.common.util.Directions;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

public class EnergyWorldTask extends AbstractWorldCraftingTask {
    /**
     * Energy offered per tick.
     */
    private final int product;
    /**
     * Remaining ticks; reduced once per DONE tick and saved with the task.
     */
    private int tick;

    public EnergyWorldTask(BlockPos pos, ServerLevel world, int orientation, int product, int tick) {
        super(pos, world, orientation);
        this.product = product;
        this.tick = tick;
    }

    public EnergyWorldTask(BlockPos pos, ServerLevel world, int product, int tick) {
        this(pos, world, -1, product, tick);
    }


    @Override
    public TickResult tick() {
        // Orientations outside 0 to 5, such as the -1 from the short constructor, mean all
        // directions.
        if (getOrientation() < 0 || getOrientation() > 5) {
            int residue = product;

            for (Direction direction : Directions.DIRECTIONS) {
                BlockPos aimPos = getPos().m_121945_(direction);

                if (checkPosIllegal(aimPos)) {
                    continue;
                }

                // The neighbour is asked through its face that points back at this task, hence the
                // opposite direction. Example: with product 1000, the first neighbour takes 600,
                // so the next is offered 400.
                residue = storeInContainer(aimPos, direction.m_122424_(), residue);

                if (residue <= 0) {
                    break;
                }
            }

            if (residue > 0) {
                leakage(residue, getWorld());
            }
        } else {
            Direction direction = Direction.m_122376_(getOrientation());
            BlockPos aimPos = getPos().m_121945_(direction);

            // The all-directions branch skips bad positions, but this branch returns UNCHANGED
            // without using up a tick, so the task waits until the spot becomes usable.
            if (checkPosIllegal(aimPos)) {
                return TickResult.UNCHANGED;
            }

            int residue = storeInContainer(aimPos, direction.m_122424_(), product);

            if (residue > 0) {
                leakage(residue, getWorld());
            }
        }

        // With tick 3 the task completes on its third DONE tick; a starting value of 0 or less
        // completes on the first.
        tick--;

        if (tick <= 0) {
            setCompleted(true);
        }

        return TickResult.DONE;
    }

    /**
     * Returns the energy left over. That is all of product when there is no block entity, or when
     * it has no energy capability on that side.
     */
    protected int storeInContainer(BlockPos pos, Direction direction, int product) {
        BlockEntity blockEntity = getWorld().m_7702_(pos);

        if (blockEntity == null) {
            return product;
        }

        LazyOptional<IEnergyStorage> lazyCap = blockEntity.getCapability(ForgeCapabilities.ENERGY, direction);

        if (!lazyCap.isPresent()) {
            return product;
        }

        IEnergyStorage cap = lazyCap.orElseThrow(RuntimeException::new);
        // receiveEnergy with false really stores the energy and returns the amount accepted, which
        // is taken off product.
        return product - cap.receiveEnergy(product, false);
    }

    protected void leakage(int product, ServerLevel world) {
        // The box runs from 5 below to 5 above pos on every axis.
        List<Entity> entities = getWorld().m_6249_(null, new AABB(getPos().m_7918_(-5, -5, -5), getPos().m_7918_(5, 5, 5)), EntitySelector.f_20403_);

        for (Entity entity : entities) {
            // Damage is the leftover energy / 400, with a floor of 0.5. For example, 1000 left
            // gives 2.5, while 100 left gives 0.25 and so is raised to 0.5.
            entity.m_6469_(ModDamageSource.ELECTRIC_SHOCK, Math.max((float) product / 400, 0.5f));
        }
    }

    @Override
    public IWorldCraftingTaskSerializer<?> getSerializer() {
        return FireCraftingSerializers.ENERGY_WORLD_TASK.get();
    }

    public static class Serializer implements IWorldCraftingTaskSerializer<EnergyWorldTask> {
        @Override
        public Tag toNBT(EnergyWorldTask energyWorldTask) {
            CompoundTag root = new CompoundTag();
            root.m_128405_("product", energyWorldTask.product);
            root.m_128405_("tick", energyWorldTask.tick);
            root.m_128405_("orientation", energyWorldTask.getOrientation());
            writeWorld(root, energyWorldTask.getWorld());
            writePos(root, energyWorldTask.getPos());
            return root;
        }

        @Override
        public EnergyWorldTask fromNBT(Tag nbt) {
            if (nbt.m_7060_() != Tag.TAG_COMPOUND) {
                throw new RuntimeException("Illegal NBT. Require compound tag.");
            }

            CompoundTag root = (CompoundTag) nbt;
            BlockPos pos = readPos(root);
            ServerLevel world = readWorld(root);
            int orientation = root.m_128451_("orientation");
            int tick = root.m_128451_("tick");
            int product = root.m_128451_("product");
            return new EnergyWorldTask(pos, world, orientation, product, tick);
        }
    }
}
