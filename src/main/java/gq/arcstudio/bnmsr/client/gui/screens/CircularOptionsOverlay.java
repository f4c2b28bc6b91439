/*
 * Shows a ring of selectable options around the screen centre while a trigger key or mouse button
 * is held, and hands the chosen option to selectHandler when it is let go. Each call to m_86600_
 * advances the opening animation and polls the trigger; once it is up, m_7379_ picks the slice
 * under the last stored mouse position, which m_94757_ and m_88315_ both update. m_88315_ sweeps
 * the ring in clockwise from the top as animTicks grows and tints only the hovered slice.
 * getHoveredIndex maps the mouse to a slice using the same angle convention that drawArc draws
 * with.
 */
package gq.arcstudio.bnmsr.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public class CircularOptionsOverlay extends Screen {
	protected final List<OverlayOption> options;
	protected final ItemStack centerStack;
	protected final Consumer<OverlayOption> selectHandler;
	protected final InputConstants.Key triggerKey;

	/**
	 * Angular width of each slice in radians, for example π/2 with four options; it is zero for an
	 * empty list, which makes getHoveredIndex report no hover.
	 */
	private final double sliceAngle;
	/**
	 * Always halved before use, so the ring's outer edge sits 125 units from the centre and its
	 * hole edge a third of that.
	 */
	private static final float radius = 250.0f;
	/**
	 * drawArc divides each slice's angle by this to choose how many quads to emit, so wider slices
	 * get more segments.
	 */
	private static final float ANGLE_STEP = 0.0069444445f;
	protected double mouseX, mouseY;

	public CircularOptionsOverlay(List<OverlayOption> options, ItemStack centerStack,
			Consumer<OverlayOption> selectHandler, InputConstants.Key triggerKey, int hotkeyCode) {
		super(Component.m_237119_());
		this.options = options;
		this.centerStack = centerStack;
		this.selectHandler = selectHandler;
		this.triggerKey = triggerKey;
		this.hotkeyCode = hotkeyCode;
		this.sliceAngle = !options.isEmpty() ? 2 * Math.PI / options.size() : 0;
	}

	protected int animTicks = 0;
	private static final int ANIM_DURATION = 8;
	protected final int hotkeyCode;

	private double getAngle() {
		// Adding π/2 makes zero point straight up, with angles growing clockwise on a y-down
		// screen: a mouse straight right of centre gives atan2(0, d) = 0, plus π/2. Negative
		// results, in the upper-left quadrant, are wrapped by 2π so the value lies in [0, 2π).
		double angle = Math.atan2(mouseY - f_96544_ / 2.0, mouseX - f_96543_ / 2.0) + Math.PI / 2;
		if(angle >= 0)
			return angle;
		else
			return angle + 2 * Math.PI;
	}

	protected int getHoveredIndex(float radius) {
		// 计算鼠标和中心的距离
		double deltaX = mouseX - this.f_96543_ / 2.0;
		double deltaY = mouseY - this.f_96544_ / 2.0;
		double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);

		// Inside a third of the given radius the mouse is in the ring's hole, so nothing is
		// hovered; there is no outer limit, so any point beyond the ring still picks a slice by
		// angle.
		if(distance < radius / 3f)
			return -1;

		// 使用鼠标相对于屏幕中心的角度
		double angle = getAngle();

		if(sliceAngle == 0) {
			return -1;
		}

		// With four slices an angle of 2.0 rad gives 2.0 / 1.571, which truncates to index 1; the
		// clamp guards rounding that could push an angle near 2π up to options.size().
		int index = (int) (angle / sliceAngle);
		return index >= options.size() ? options.size() - 1 : index;
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	@Override
	public boolean m_6913_() {
		return false;
	}

	@Override
	public void m_86600_() {
		super.m_86600_();
		// animTicks stops at ANIM_DURATION, so the animation progress in m_88315_ stays at most 1,
		// and m_7379_ can still tell an early release by its count.
		if(animTicks < ANIM_DURATION) {
			animTicks++;
		}
		// 关闭逻辑：激活键释放时关闭
		boolean triggerDown = isKeyPressed(triggerKey);
		if(!triggerDown) {
			m_7379_();
		}
	}

	private boolean isKeyPressed(InputConstants.Key key) {
		// Mouse-type keys are queried through GLFW's button state on the game window; any other
		// key goes through InputConstants.
		long window = Minecraft.m_91087_().m_91268_().m_85439_();

		if(key.m_84868_() == InputConstants.Type.MOUSE) {
			return (GLFW.glfwGetMouseButton(window, key.m_84873_()) == GLFW.GLFW_PRESS);
		}
		// 键盘按下判断
		return InputConstants.m_84830_(window, key.m_84873_());
	}

	@Override
	public void m_7379_() {
		// It uses the same radius / 2 as drawing, so the dead zone in the middle matches the drawn
		// inner radius.
		int hovered = getHoveredIndex(radius / 2);
		// A hovered slice wins. Otherwise a release before animTicks reaches 5 counts as a quick
		// tap and picks the first option. After that, a release in the hole, or with an empty
		// list, selects nothing. super.m_7379_ runs in every case.
		if(hovered != -1 && hovered < options.size()) {
			selectHandler.accept(options.get(hovered));
		} else if(animTicks < 5) {
			// 快速松开时选择第一个选项
			if(!options.isEmpty()) {
				selectHandler.accept(options.get(0));
			}
		}
		super.m_7379_();
	}

	@Override
	public void m_94757_(double mouseX, double mouseY) {
		super.m_94757_(mouseX, mouseY);
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	@Override
	public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
		// These int coordinates overwrite the values from m_94757_, so the selection made on close
		// follows the mouse position of the last drawn frame.
		this.mouseX = mouseX;
		this.mouseY = mouseY;

		// 渐进动画进度
		float anim = (animTicks + partialTick) / ANIM_DURATION;
		anim = anim > 1 ? 1 : anim;
		// anim * (2 - anim) eases out: a progress of 0.5 gives 0.75, so the sweep ends at 1.5π; at
		// progress 1 it covers the full 2π.
		double animEnd = anim * (2 - anim) * 2 * Math.PI;

		float outerRadius = radius / 2;
		int hovered = getHoveredIndex(outerRadius);

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		RenderSystem.setShader(GameRenderer::m_172811_);
		RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

		// 禁用背面剔除
		RenderSystem.disableCull();
		// 禁用深度检测
		RenderSystem.disableDepthTest();

		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder builder = tesselator.m_85915_();
		// All slices go into one quad batch, which the tesselator's m_85914_ submits once after
		// the loop; culling is turned off above so the winding of drawArc's quads cannot hide
		// them.
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
		Matrix4f matrix = gui.m_280168_().m_85850_().m_252922_();
		// With the outer radius at 125, the inner radius is about 41.7.
		float r0 = outerRadius / 3; // 内半径
		float r1 = outerRadius;
		for(int i = 0; i < options.size(); i++) {
			double startA = i * sliceAngle;
			double endA = (i + 1) * sliceAngle;

			// 渐进动画处理
			if(startA > animEnd) {
				continue;
			}
			// A slice cut by the sweep is drawn only up to animEnd, so the slices appear one after
			// another, clockwise.
			endA = Math.min(endA, animEnd);

			// Only the hovered slice takes its option's colour; the others are black, and all use
			// drawArc's fixed alpha.
			int color = (i == hovered) ? options.get(i).getColor() : 0x000000;
			// 绘制扇形
			drawArc(builder, matrix, f_96543_ / 2f, f_96544_ / 2f, 0.0f, r0, r1, startA, endA, color);
		}

		// 绘制完成
		tesselator.m_85914_();

		// 恢复渲染状态
		RenderSystem.enableCull();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();

		// 绘制标签和图标
		for(int i = 0; i < options.size(); i++) {
			// Labels appear only once the sweep passes the middle of their slice. They sit at the
			// mid radius, about 83.3 units from the centre, with the text drawn 15 units above
			// that point and the icon just below it, shifted 8 to the left.
			double labelStart = (i + 0.5) * sliceAngle;

			// 渐进动画处理
			if(labelStart > animEnd)
				continue;
			float labelR = (r0 + r1) / 2f;
			float labelX = f_96543_ / 2f + (float) (labelR * Math.sin(labelStart));
			float labelY = f_96544_ / 2f - (float) (labelR * Math.cos(labelStart));

			MutableComponent text = Component.m_237115_(options.get(i).getTranslationKey());

			gui.m_280653_(f_96547_, text, (int) labelX, (int) labelY - 15, 0xFFFFFF);

			// 渲染物品图标
			ItemStack stack = options.get(i).icon();
			if(!stack.m_41619_()) {
				gui.m_280480_(stack, (int) labelX - 8, (int) labelY - 2);
			}
		}
	}

	protected void drawArc(BufferBuilder builder, Matrix4f matrix, float cx, float cy, float z, float r0, float r1, double startAngle, double endAngle, int color) {
		double arcAngle = endAngle - startAngle;
		// An empty or reversed range draws nothing.
		if(arcAngle <= 0)
			return;

		// 计算细分段数
		int steps = Math.max(1, Mth.m_14165_(arcAngle / ANGLE_STEP));
		// Splits 0xRRGGBB into channels from 0 to 255; any alpha byte in color is ignored and a
		// fixed 150 is used instead.
		int r = color >> 16 & 255;
		int g = color >> 8 & 255;
		int b = color & 255;
		int a = 150;

		// Each equal step becomes one quad joining the inner and outer radii at its two edge
		// angles, with x from sin and y from minus cos, so angle 0 is straight up, matching
		// getAngle.
		double step = arcAngle / steps;

		for(int i = 0; i < steps; i++) {
			double a0 = startAngle + i * step;
			double a1 = startAngle + (i + 1) * step;

			float v0x = cx + r0 * (float) Math.sin(a0);
			float v0y = cy - r0 * (float) Math.cos(a0);

			float v1x = cx + r1 * (float) Math.sin(a0);
			float v1y = cy - r1 * (float) Math.cos(a0);

			float v2x = cx + r1 * (float) Math.sin(a1);
			float v2y = cy - r1 * (float) Math.cos(a1);

			float v3x = cx + r0 * (float) Math.sin(a1);
			float v3y = cy - r0 * (float) Math.cos(a1);

			// 提交四边形的四个顶点
			builder.m_252986_(matrix, v1x, v1y, z).m_6122_(r, g, b, a).m_5752_();
			builder.m_252986_(matrix, v0x, v0y, z).m_6122_(r, g, b, a).m_5752_();
			builder.m_252986_(matrix, v3x, v3y, z).m_6122_(r, g, b, a).m_5752_();
			builder.m_252986_(matrix, v2x, v2y, z).m_6122_(r, g, b, a).m_5752_();

		}
	}

	public static int flipCount = 0;
}
