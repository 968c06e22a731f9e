/*
 * Item that assigns a line number to a transport vehicle near where it is used. Both use paths
 * feed playerClicked: using it in the air centres the search on the player, and clicking a block
 * centres it on the block above. playerClicked picks one vehicle, takes the line number from
 * whichever registered line item is held, and on the client sends a LineMessage to the server and
 * applies the same assignment locally through LineMessage.assignLine. The Ctrl key state from
 * ModKeys is passed along with the line number and vehicle id.
 */
package com.lanravel.transportmod.objects.items;

import com.lanravel.transportmod.core.base.PTMBlock;
import com.lanravel.transportmod.core.base.PTMEntity;
import com.lanravel.transportmod.core.base.PTMWorld;
import com.lanravel.transportmod.core.init.ModBlocks;
import com.lanravel.transportmod.init.ModItems;
import com.lanravel.transportmod.core.init.ModKeys;
import com.lanravel.transportmod.core.init.ModNetwork;
import com.lanravel.transportmod.network.spawning.LineMessage;
import com.lanravel.transportmod.objects.entities.transport.skyway.Skyway;
import com.lanravel.transportmod.objects.entities.transport.bus.electric.ElectricBusVF;
import com.lanravel.transportmod.objects.entities.transport.bus.long_electric.LongBusVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris18.LongTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.tram.caf.ModernTramVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.solaris12.NewTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.tram.tatra_kt4.OldTramVF;
import com.lanravel.transportmod.objects.entities.transport.trolleybus.skoda.OldTrolleybusVF;
import com.lanravel.transportmod.objects.entities.transport.train.a.ATrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.b.BTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.c.CTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.d.DTrainVF;
import com.lanravel.transportmod.objects.entities.transport.train.e.ETrainVF;
import com.lanravel.transportmod.util.ColorCodes;
import com.lanravel.transportmod.util.Translation;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class LineItem extends net.minecraft.world.item.Item {
    public LineItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // Puts the translated hint, coloured aqua, ahead of any lines the superclass appends, so
        // it is the first line of the extra tooltip text.
        tooltip.add(new StringTextComponent(ColorCodes.Aqua + Translation.get("item.transportmod.line.tip")));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
        // The superclass result is returned unchanged. Only its stack is read, so the held item
        // decides the line number. The player's own position becomes the centre of the vehicle
        // search.
        ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
        ItemStack itemstack = ar.func_188398_b();
        playerClicked(world, entity.func_233580_cy_(), itemstack, entity);
        return ar;
    }

    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        ActionResultType retval = super.onItemUseFirst(stack, context);
        World world = context.func_195991_k();

        // The block one above the clicked block becomes the centre of the vehicle search, while
        // the machine check below looks at the clicked block itself. For example, clicking (10,
        // 64, 20) searches around (10, 65, 20).
        BlockPos pos = new BlockPos(context.func_195995_a().func_177958_n(),
                context.func_195995_a().func_177956_o() + 1, context.func_195995_a().func_177952_p());

        ItemStack itemstack = context.func_195996_i();

        Block b = PTMBlock.getBlock(world, context.func_195995_a().func_177958_n(),
                                    context.func_195995_a().func_177956_o(), context.func_195995_a().func_177952_p());

        // Clicking an ATM, ticket machine, fuel machine or factory skips line assignment entirely.
        // The superclass result is returned in both cases.
        if (!(b == ModBlocks.ATM.get() || b == ModBlocks.TICKET_MACHINE.get() || b == ModBlocks.FUEL_MACHINE.get() || b == ModBlocks.FACTORY.get()))
            playerClicked(world, pos, itemstack, context.func_195999_j());

        return retval;
    }

    private static void playerClicked(World world, BlockPos pos, ItemStack stack, Entity entity) {
        double x = pos.func_177958_n();
        double y = pos.func_177956_o();
        double z = pos.func_177952_p();
        // id stays -1 when none of the vehicle classes below finds a match, and that -1 is still
        // sent in the message and passed to assignLine.
        double id = -1;
        // This search value is handed unchanged to every PTMEntity.exists and getNearest call
        // below.
        double r = 12;
        // Classes are tried in this fixed order, and the first class with any entity in range
        // wins; only the nearest entity of that class is used. For example, an ElectricBusVF 10
        // blocks away beats an ATrainVF 2 blocks away, because buses are checked first.
        if (PTMEntity.exists(ElectricBusVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(ElectricBusVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(NewTrolleybusVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(NewTrolleybusVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(OldTrolleybusVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(OldTrolleybusVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(LongTrolleybusVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(LongTrolleybusVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(LongBusVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(LongBusVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(OldTramVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(OldTramVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(ModernTramVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(ModernTramVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(ATrainVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(ATrainVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(BTrainVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(BTrainVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(CTrainVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(CTrainVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(DTrainVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(DTrainVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(ETrainVF.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(ETrainVF.class, r, world, x, y, z));
        } else if (PTMEntity.exists(Skyway.class, r, world, x, y, z)) {
            id = PTMEntity.getID(PTMEntity.getNearest(Skyway.class, r, world, x, y, z));
        }

        // The held item maps to a line number by identity comparison: LINE_1 through LINE_8 give 1
        // to 8, and every other item falls through to 9.
        int line;
        if (stack.func_77973_b() == ModItems.LINE_1.get()) {
            line = 1;
        } else if (stack.func_77973_b() == ModItems.LINE_2.get()) {
            line = 2;
        } else if (stack.func_77973_b() == ModItems.LINE_3.get()) {
            line = 3;
        } else if (stack.func_77973_b() == ModItems.LINE_4.get()) {
            line = 4;
        } else if (stack.func_77973_b() == ModItems.LINE_5.get()) {
            line = 5;
        } else if (stack.func_77973_b() == ModItems.LINE_6.get()) {
            line = 6;
        } else if (stack.func_77973_b() == ModItems.LINE_7.get()) {
            line = 7;
        } else if (stack.func_77973_b() == ModItems.LINE_8.get()) {
            line = 8;
        } else {
            line = 9;
        }

        // This runs only on the client. The server gets the same data through LineMessage, and
        // assignLine also runs locally with identical arguments, so both sides apply it.
        if (!PTMWorld.isServer(world)) {
            ModNetwork.INSTANCE.sendToServer(new LineMessage(ModKeys.KeyEventListener.ctrl(), line, id));
            // The cast requires the entity from either caller to be a PlayerEntity. Ctrl is read
            // again here rather than reused from the message, so both reads reflect the key state
            // at this same moment.
            LineMessage.assignLine((PlayerEntity) entity, ModKeys.KeyEventListener.ctrl(), line, id);
        }
    }
}
