/* Auto-completado de grupos: vista preliminar de la asignacion (helpers/grupo/recurso/HelperAutocompletadoGrupos). */

/* Al pasar un alumno a otro grupo (combos a_que_grupo_selecciono) no se puede superar el cupo de ese grupo. */
function excedeElCupo(combo, idGrupo, cantidadGrupos) {
	var cupo = $("select[name='cupos_autocompletado_cantidad" + combo.value + "']").val();
	var elegidos = $("select[name^='a_que_grupo_selecciono']").filter(function() { return this.value == combo.value; }).length;
	if (combo.value != '-1' && cupo && elegidos > parseInt(cupo)) {
		alert('El grupo elegido ya completo su cupo (' + cupo + ').');
		combo.value = idGrupo;
	}
}

/* El cupo no puede quedar por debajo de los alumnos asignados al grupo. */
function puedeReducirCupo(combo, idGrupo) {
	var asignados = $("select[name^='a_que_grupo_selecciono']").filter(function() { return this.value == String(idGrupo); }).length;
	if (parseInt(combo.value) < asignados) {
		alert('El cupo no puede ser menor que los integrantes asignados al grupo (' + asignados + ').');
		combo.value = asignados;
	}
}

/* El lider elegido debe quedar en el grupo (fila "cont" de sus combos; -1 es "Sin lider"). */
function noCambiarLider(radio, cont, nombreCombo, idGrupo) {
	if (cont == -1)
		return;
	var combo = document.getElementsByName(nombreCombo)[cont - 1];
	if (combo && combo.value != String(idGrupo)) {
		alert('Solo puede ser lider un integrante que queda en el grupo.');
		radio.checked = false;
	}
}

/* 1: actualiza la vista preliminar; 0: confirma el auto-completado (los combos grisados tambien se envian). */
function controlAutocompletado(confirmar0Refrescar1, pagina, formulario) {
	$(formulario).find(':disabled').prop('disabled', false);
	$(formulario).find("input[name='presionaConfirmarCambios']").val(confirmar0Refrescar1);
	realizaSubmit(pagina, formulario);
}

/* "Cambiar cupo" del grupo en la posicion dada (desde 0) habilita su combo de cupo. */
function cuposHabilitar(posicion, cantidadGrupos, nombreCombo) {
	var casilla = document.getElementsByName('cupos_autocompletado_checkbox')[posicion];
	$("select[name='" + nombreCombo + "']").prop('disabled', !casilla.checked);
}
