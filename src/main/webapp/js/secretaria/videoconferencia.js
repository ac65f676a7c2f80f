/* Videoconferencias: salas programadas (helpers/videoconferencia/HelperVideoconferencia). */

/* Pestanias Actuales / Historicas: vuelve a cargar el listado. */
function actualizarOpcionVideoconferencia(pagina) {
	$('#progreso').show();
	doRedirect(pagina);
}

/* Cancelar: oculta el formulario nuevo o vuelve al listado. */
function cancelarVideo(pagina) {
	if (pagina == '')
		$('#DivAgregarVideo').hide();
	else
		doRedirect(pagina);
}

/* Alcance "Algunos alumnos...": muestra la tabla para elegirlos. */
function mostrarListadoAlumnos() {
	if ($('#alcanceSala').val().indexOf('Algunos alumnos') == 0)
		$('#divListadoAlumnos').show();
	else
		$('#divListadoAlumnos').hide();
}

/* Consulta si se puede grabar entre las fechas elegidas. */
function verificarCantidadGrabaciones(pagina) {
	if (!$('#grabarVideoconferencia').prop('checked')) {
		$('#DivVerificarGrabaciones').html('');
		return;
	}
	$.post(pagina, { inicio: $('#inicio').val(), fin: $('#fin').val() }, function(html) {
		$('#DivVerificarGrabaciones').html(html);
	});
}

/* Una sala que se graba no se repite. */
function habilitarDesabilitarRepeticiones() {
	var grabar = $('#grabarVideoconferencia').prop('checked');
	if (grabar) {
		$("input[name='tipoRepeticion'][value='Nunca']").prop('checked', true);
		mostrarDatosVideoRepeticion('nunca');
	}
	$("input[name='tipoRepeticion']").prop('disabled', grabar);
}

/* La repeticion empieza el dia de inicio de la sala. */
function actualizarFechaInicioVideoRep() {
	$('#fechaInicioRepeticion').val($('#inicio').val().split(' ')[0]);
	actualizarMsjVideoRepeticion();
}

/* Muestra los datos de la repeticion elegida: nunca, dias o semanas. */
function mostrarDatosVideoRepeticion(tipo) {
	$('#datosVideoRepeticion').toggle(tipo != 'nunca');
	$('#EventoRepSem').toggle(tipo == 'semanas');
}

/* Resumen de la repeticion. */
function actualizarMsjVideoRepeticion() {
	var tipo = $("input[name='tipoRepeticion']:checked").val();
	var texto = '';
	if (tipo == 'Dia')
		texto = 'Todos los d&iacute;as';
	if (tipo == 'Semana') {
		var dias = $('#EventoRepSem input:checked').map(function() { return this.title; }).get();
		texto = 'Cada semana los d&iacute;as: ' + dias.join(', ');
	}
	if (texto != '')
		texto += ', desde el ' + $('#fechaInicioRepeticion').val() + ' hasta el ' + $('#fechaLimiteRepeticion').val() + '.';
	$('#infoRepeticion').html(texto);
}

/* Salas con grabacion ya programadas, en la ventana del calendario. */
function actualizarCalendarioDatosCriticosParaGrabarSalas(pagina) {
	cargarContenidoYAbrirModal('divVerCalendario', pagina, 'ModalCalendarioCritico');
}

/* Controla nombre, fechas y grabacion, y envia el formulario de la sala. */
function agregandoVideoconferencia(formulario, titulos, paginaVerificar) {
	var nombre = $.trim(formulario.nombreSala.value);
	if (nombre == '' || /['"]/.test(nombre)) {
		alert(convertirHTMLToString('Ingrese un nombre para la sala, sin los caracteres \' ni &quot;.'));
		return;
	}
	if ($.inArray(nombre, titulos) >= 0) {
		alert('Ya existe una sala con ese nombre.');
		return;
	}
	var fecha = function(texto) {
		var p = texto.split(/[\/ :]/);
		return new Date(p[2], p[1] - 1, p[0], p[3] || 0, p[4] || 0);
	};
	if (!(fecha(formulario.inicio.value) < fecha(formulario.fin.value))) {
		alert('La fecha de fin debe ser posterior a la de inicio.');
		return;
	}
	if (formulario.alcanceSala.value.indexOf('Algunos alumnos') == 0 && $("input[name='checkboxIntegrantesDeLaComision']:checked").length == 0) {
		alert('Seleccione los alumnos de la sala.');
		return;
	}
	var enviar = function() {
		$(formulario).find("input[name='alumnosAlcance']").remove();
		$("input[name='checkboxIntegrantesDeLaComision']:checked").each(function() {
			$('<input type="hidden" name="alumnosAlcance"/>').val(this.value).appendTo(formulario);
		});
		if (window.CKEDITOR && CKEDITOR.instances.editorCKE)
			CKEDITOR.instances.editorCKE.updateElement();
		formulario.ContenidoMensaje.value = formulario.editorCKE.value;
		formulario.submit();
	};
	if (!$('#grabarVideoconferencia').prop('checked'))
		return enviar();
	$.post(paginaVerificar, { inicio: formulario.inicio.value, fin: formulario.fin.value }, function(html) {
		$('#DivVerificarGrabaciones').html(html);
		if (html.indexOf('No es posible') >= 0)
			alert(convertirHTMLToString($('#DivVerificarGrabaciones').text()));
		else
			enviar();
	});
}

/* Sala de una serie: pregunta a cuales de la serie se aplica el cambio. */
function abrirModalModificarVideoconferencia(titulo, pagina) {
	$('#modif_valorDefTit').val(titulo);
	$('#modif_pag').val(pagina);
	$('#Datos_Modificacion').modal('show');
}

/* Guarda la sala de la serie con el alcance elegido: EsteEvento, ProxEvento o TodosEventos. */
function modificarVideoRepeticion(formulario, titulos, paginaVerificar, tipoModificacion) {
	$(formulario).find("input[name='TipoModificacion']").remove();
	$('<input type="hidden" name="TipoModificacion"/>').val(tipoModificacion).appendTo(formulario);
	$('#Datos_Modificacion').modal('hide');
	agregandoVideoconferencia(formulario, titulos, paginaVerificar);
}

/* Sala de una serie: pregunta a cuales de la serie alcanza la eliminacion. */
function abrirModalEliminarVideoconferencia(pagina) {
	$('#elim_pag').val(pagina);
	$('#Datos_Eliminacion').modal('show');
}

function eliminarVideoRepeticion(tipoEliminacion) {
	doRedirect($('#elim_pag').val() + '&TipoEliminacion=' + tipoEliminacion);
}

/* Invitar personas: agrega una fila de invitado. */
function agregarOpcionPersCompartirVideo() {
	var n = parseInt($('#CantidadCompartir').val()) + 1;
	var fila = $('#opcion_1').clone();
	fila.attr('id', 'opcion_' + n);
	fila.find('[id],[name]').each(function() {
		if (this.id) this.id = this.id.replace(/_1$/, '_' + n);
		if (this.name) this.name = this.name.replace(/_1$/, '_' + n);
	});
	fila.find("input[type='text'],input[type='email']").val('');
	fila.find("input[type='checkbox']").prop('checked', false);
	fila.find("input[name='OpcionEliminada_" + n + "']").val('No');
	fila.find('b').last().text(n + ':');
	fila.find('#EliminarOpcion_' + n).show().find('[onclick]').attr('onclick', "eliminarOpcionCompartirVideo('" + n + "')");
	$('#nuevaOpcion').append(fila);
	$('#CantidadCompartir').val(n);
	$('#CompartirActivos').val(parseInt($('#CompartirActivos').val()) + 1);
}

/* Invitar personas: quita la fila del invitado (queda marcada como eliminada). */
function eliminarOpcionCompartirVideo(opcion) {
	$("input[name='OpcionEliminada_" + opcion + "']").val('Si');
	$('#opcion_' + opcion).hide();
	$('#CompartirActivos').val(parseInt($('#CompartirActivos').val()) - 1);
}

/* Invitar personas: envia las invitaciones y actualiza el listado de invitados. */
function enviarCompartir(pagina) {
	var completos = true;
	for (var i = 1; i <= parseInt($('#CantidadCompartir').val()); i++)
		if ($("input[name='OpcionEliminada_" + i + "']").val() == 'No' && ($.trim($('#nombrePersonaCompartida_' + i).val()) == ''
				|| !$('#email_' + i)[0].checkValidity() || $.trim($('#email_' + i).val()) == ''))
			completos = false;
	if (!completos) {
		alert('Complete el nombre y un email valido de cada persona.');
		return;
	}
	$.post(pagina, $('#envioCompartir').serialize(), function(html) {
		$('#divActualizarEnvio').html(html);
	});
}

/* Vuelve a invitar a todas las personas del listado. */
function enviarCompartirDeNuevo(pagina) {
	$.post(pagina, function(html) {
		$('#divActualizarEnvio').html(html);
	});
}
